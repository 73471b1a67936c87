/*
 * Handles the only button of the login failure dialog; pressing it does nothing but let the dialog
 * close.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class LoginFailClickListener implements DialogInterface.OnClickListener {
	final LoginFailRunnable loginFailRunnable;
	
	LoginFailClickListener(LoginFailRunnable parent) {
		loginFailRunnable = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// doNothing
	}
}
