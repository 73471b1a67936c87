/*
 * Turns a failed Facebook sign-in into an error that the activity shows.
 */
package com.vellafen.tamagotchilife;

import com.facebook.android.SessionEvents;

/**
 * Shows a failed Facebook sign-in.
 */
class FacebookErrorListener implements SessionEvents.AuthFailListener {
	final SampleGameActivity activity;

	FacebookErrorListener(final SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAuthFail(final String error) {
		// The error is appended as given, so a null error reads as "Facebook login failed: null".
		activity.showError("Facebook login failed: " + error);
	}
}
