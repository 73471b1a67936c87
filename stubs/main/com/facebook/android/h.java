/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, under the names the game calls them by, and talks to no server.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

/** The session. */
public class h {
	final String appId;
	boolean signedIn = false;

	public h(String appId) {
		this.appId = appId;
	}

	/** Signs in and answers at once: there is no server to ask. */
	public void a(Activity activity, String[] permissions, int requestCode, j listener) {
		signedIn = true;
		listener.n(new Bundle());
	}

	/** True while signed in. */
	public boolean bc() {
		return signedIn;
	}
}
