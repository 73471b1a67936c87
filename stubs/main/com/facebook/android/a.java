/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, under the names the game calls them by, and talks to no server.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

/** The request runner. */
public class a {
	private final h session;

	public a(h session) {
		this.session = session;
	}

	/** Signs the session out. */
	public void a(Context context, f listener) {
		session.signedIn = false;
		listener.b("true", null);
	}

	/** Answers the request; nothing is sent anywhere. */
	public void a(String path, Bundle params, String method, f listener, Object state) {
		listener.b("true", state);
	}
}
