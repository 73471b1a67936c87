/*
 * Answers three Facebook SDK session events by writing a debug line under the activity's tag. None
 * of the three changes any state or calls into the activity.
 */
package com.vellafen.tamagotchilife;

import com.facebook.android.SessionEvents;

/**
 * Logs the Facebook sign-in and sign-out events.
 */
class FacebookAuthListener implements SessionEvents.AuthListener {
	final SampleGameActivity activity;

	FacebookAuthListener(final SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogoutBegin() {
		Logger.debug(SampleGameActivity.TAG, "Facebook logging out");
	}

	@Override
	public void onLogoutFinish() {
		Logger.debug(SampleGameActivity.TAG, "Facebook logged out");
	}

	@Override
	public void onAuthSucceed() {
		Logger.debug(SampleGameActivity.TAG, "Facebook logged in");
	}
}
