package com.vellafen.tamagotchilife;

import android.app.AlertDialog;

/**
 * The dialog that OnSysError shows before it finishes the activity.
 */
class ErrorDialogTask implements Runnable {
	final SampleGameActivity activity;

	ErrorDialogTask(final SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(activity)
			.setMessage(R.string.network_error)
			.show();
	}
}
