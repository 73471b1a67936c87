/*
 * Runs on the manager's Handler and announces the finished logout through SessionEvents, whose
 * listener then clears the stored session.
 */
package com.vellafen.tamagotchilife.facebook;

import com.facebook.android.SessionEvents;

class LogoutRunnable implements Runnable {
	final LogoutListener logoutListener;
	
	LogoutRunnable(LogoutListener parent) {
		logoutListener = parent;
	}

	@Override
	public void run() {
	       SessionEvents.onLogoutFinish();
	}
}
