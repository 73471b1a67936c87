/*
 * Receives completion of the logout request started in FacebookManager.logout and moves the
 * follow-up work onto the manager's Handler thread.
 */
package com.vellafen.tamagotchilife.facebook;

import com.facebook.android.BaseRequestListener;

class LogoutListener extends BaseRequestListener {
	final FacebookManager manager;
	
	LogoutListener(FacebookManager parent) {
		manager = parent;
	}
	
	@Override
	public void onComplete(String response, Object state) {
		manager.mHandler.post(new LogoutRunnable(this));
	}
}
