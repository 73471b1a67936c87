/*
 * Shows a two-button alert that back or an outside tap cannot close, using the texts it was built
 * with. It is also the click listener of both buttons, so one object both puts up the dialog and
 * writes the answer into the activity.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the engine's alert view. The main button sets text_result to 0 and the cancel button to
 * 1; OnUpdateAlertView reads it.
 */
class AlertTask implements Runnable, DialogInterface.OnClickListener {
	final SampleGameActivity activity;
	private final Activity parent;
	private final String title;
	private final String message;
	private final String mainButton;
	private final String cancelButton;

	AlertTask(final SampleGameActivity activity, final Activity parent, final String title,
			final String message, final String mainButton, final String cancelButton) {
		this.activity = activity;
		this.parent = parent;
		this.title = title;
		this.message = message;
		this.mainButton = mainButton;
		this.cancelButton = cancelButton;
	}

	@Override
	public void run() {
		// Without setCancelable(false), the dialog could close with no button press, and
		// text_result would keep its old value.
		new AlertDialog.Builder(parent)
			.setTitle(title)
			.setMessage(message)
			.setCancelable(false)
			.setPositiveButton(mainButton, this)
			.setNegativeButton(cancelButton, this)
			.show();
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Any value of which other than BUTTON_POSITIVE, including BUTTON_NEGATIVE, gives 1.
		activity.text_result = (which == DialogInterface.BUTTON_POSITIVE) ? 0 : 1;
	}
}
