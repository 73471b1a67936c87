package com.vellafen.tamagotchilife;

/**
 * Logs out the activity's facebook manager when run.
 */
class FacebookLogoutRunnable implements Runnable {
	final SampleGameActivity activity;
	
	FacebookLogoutRunnable(final SampleGameActivity activity) {
    	this.activity=activity;
	}

	@Override
	public void run() {
		Logger.debug("TamagotchiMainActivity", "OnFacebookLogout()");
		activity.facebook.logout();
	 }
}
