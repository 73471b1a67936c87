/*
 * Replaces the activity's webView. The old view is removed and the field nulled first, so if
 * createWebView throws, the field stays null and the error is only printed.
 */
package com.vellafen.tamagotchilife;

class ReloadRunnable implements Runnable {
	final SampleGameActivity activity;
	
	ReloadRunnable(final SampleGameActivity activity) {
    	this.activity=activity;
	}

	@Override
	public void run() {
		try {
			if (activity.webView != null) {
				activity.removeWebView(activity.webView);
				activity.webView = null;
			}
			activity.webView = activity.createWebView();
		} catch(Throwable th) {
			th.printStackTrace();
		}
	}
}
