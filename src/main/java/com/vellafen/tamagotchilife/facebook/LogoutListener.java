package com.vellafen.tamagotchilife.facebook;

class LogoutListener extends com.facebook.android.f {
	final FacebookManager manager;
	
	LogoutListener(FacebookManager parent) {
		manager = parent;
	}
	
	@Override
	public void b(String response, Object state) {
		// Deferred through mHandler so LogoutRunnable runs on the manager's thread.
		manager.mHandler.post(new LogoutRunnable(this));
	}
}
