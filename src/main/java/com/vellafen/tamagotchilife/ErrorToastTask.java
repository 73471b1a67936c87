/*
 * When run, shows the stored message as a long toast over the parent activity. The text is fixed
 * at construction, so the runnable can be executed later.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.widget.Toast;

class ErrorToastTask implements Runnable {
	final SampleGameActivity activity;
	private final Activity parent;
	private final String message;

	ErrorToastTask(final SampleGameActivity activity, final Activity parent, final String message) {
		this.activity = activity;
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(parent, message, Toast.LENGTH_LONG).show();
	}
}
