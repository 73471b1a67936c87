package com.vellafen.tamagotchilife;

import com.facebook.android.ac;

/**
 * Logs the Facebook sign-in and sign-out events.
 */
class FacebookAuthListener implements ac {
	final SampleGameActivity activity;

	FacebookAuthListener(final SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void bj() {
		Logger.debug(SampleGameActivity.TAG, "Facebook logging out");
	}

	@Override
	public void bk() {
		Logger.debug(SampleGameActivity.TAG, "Facebook logged out");
	}

	@Override
	public void bl() {
		Logger.debug(SampleGameActivity.TAG, "Facebook logged in");
	}
}
