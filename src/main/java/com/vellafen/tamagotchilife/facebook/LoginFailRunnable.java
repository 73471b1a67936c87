/*
 * Shows the login failure dialog with one OK button. SessionListener.onAuthFail posts it through
 * the manager's Handler, and it needs mActivity already set.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

import com.vellafen.tamagotchilife.R;

class LoginFailRunnable implements Runnable {
	final SessionListener sessionListener;

	LoginFailRunnable(SessionListener parent) {
		sessionListener = parent;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(sessionListener.manager.mActivity)
			.setTitle(R.string.facebookError)
			.setPositiveButton("OK", new LoginFailClickListener(this))
			.show();
	}
}
