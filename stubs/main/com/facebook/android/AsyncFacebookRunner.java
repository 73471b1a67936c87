/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

/** The request runner. */
public class AsyncFacebookRunner {
	private final Facebook session;

	public AsyncFacebookRunner(Facebook session) {
		this.session = session;
	}

	/** Signs the session out. */
	public void logout(Context context, BaseRequestListener listener) {
		session.signedIn = false;
		listener.onComplete("true", null);
	}

	/** Answers the request; nothing is sent anywhere. */
	public void request(String path, Bundle params, String method, BaseRequestListener listener, Object state) {
		listener.onComplete("true", state);
	}
}
