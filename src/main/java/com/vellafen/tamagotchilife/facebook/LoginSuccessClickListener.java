/*
 * Handles the only button of the login success dialog; pressing it does nothing except let the
 * dialog close.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class LoginSuccessClickListener implements DialogInterface.OnClickListener {
	final LoginSuccessRunnable loginSuccessRunnable;
	
	LoginSuccessClickListener(LoginSuccessRunnable parent) {
		loginSuccessRunnable = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// doNothing
	}
}
