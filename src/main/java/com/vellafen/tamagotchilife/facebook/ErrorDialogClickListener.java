package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

/**
 * Pressing OK only dismisses the dialog.
 */
class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	final ErrorDialogRunnable errorRunnable;

	ErrorDialogClickListener(ErrorDialogRunnable parent) {
		errorRunnable = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// doNothing
	}
}
