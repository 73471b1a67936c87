/*
 * Shows a dialog reporting a successful login. SessionListener.onAuthSucceed posts it when no
 * caption dialog was requested, and it needs mActivity set through setActivity.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

class LoginSuccessRunnable implements Runnable {
	final SessionListener sessionListener;
	
	LoginSuccessRunnable(SessionListener parent) {
		sessionListener = parent;
	}

	@Override
	public void run() {
        new AlertDialog.Builder(sessionListener.manager.mActivity)
		.setTitle("Login Succeeded.")
		.setPositiveButton("OK", new LoginSuccessClickListener(this))
		.show();
	}
}
