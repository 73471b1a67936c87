package com.vellafen.tamagotchilife;

import com.facebook.android.ad;

/**
 * Shows a failed Facebook sign-in.
 */
class FacebookErrorListener implements ad {
	final SampleGameActivity activity;

	FacebookErrorListener(final SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void t(final String error) {
		activity.showError("Facebook login failed: " + error);
	}
}
