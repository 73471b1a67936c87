/*
 * Handles the negative button of the caption dialog built by SessionListener; pressing it posts
 * nothing and just lets the dialog close.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final SessionListener sessionListener;

	CancelClickListener(SessionListener parent) {
		sessionListener = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// doNothing
	}
}
