package com.vellafen.tamagotchilife;

class FacebookLoginRunnable implements Runnable {
	final SampleGameActivity activity;
	
	FacebookLoginRunnable(final SampleGameActivity activity) {
    	this.activity=activity;
	}

	@Override
	public void run() {
		Logger.debug("TamagotchiMainActivity", "OnFacebookLogin()");
		// Uses the same share call, but with false and no photo.
		activity.facebook.loginAndPostPhoto(false, activity.m_shareText, null);
	 }
}
