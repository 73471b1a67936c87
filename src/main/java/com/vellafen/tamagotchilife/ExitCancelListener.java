package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

/**
 * Closes the exit dialog; the game goes on.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
	final SampleGameActivity activity;

	ExitCancelListener(final SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
