/*
 * Handles the only button of the dialog reporting a posted photo; pressing it does nothing but let
 * the dialog close.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class PhotoPostedClickListener implements DialogInterface.OnClickListener {
	final PhotoPostedRunnable postedRunnable;

	PhotoPostedClickListener(PhotoPostedRunnable parent) {
		postedRunnable = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// doNothing
	}
}
