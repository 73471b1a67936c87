/*
 * Removes the activity's webView through removeWebView and then nulls the field. Nothing happens
 * when the field is already null, and any Throwable is only printed.
 */
package com.vellafen.tamagotchilife;

class ReleaseRunnable implements Runnable {
	final SampleGameActivity activity;
	
	ReleaseRunnable(final SampleGameActivity activity) {
    	this.activity=activity;
	}

	@Override
	public void run() {
		try {
			if (activity.webView != null) {
				activity.removeWebView(activity.webView);
				activity.webView = null;
			}
		} catch(Throwable th) {
			th.printStackTrace();
		}
	}
}
