/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

/** The session. */
public class Facebook {
	final String appId;
	boolean signedIn = false;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/** Signs in and answers at once: there is no server to ask. */
	public void authorize(Activity activity, String[] permissions, int requestCode, DialogListener listener) {
		signedIn = true;
		listener.onComplete(new Bundle());
	}

	/** True while signed in. */
	public boolean isSessionValid() {
		return signedIn;
	}

	/** Answers a sign-in. */
	public interface DialogListener {
		void onError(DialogError e);

		void onCancel();

		void onFacebookError(FacebookError e);

		void onComplete(Bundle values);
	}
}
