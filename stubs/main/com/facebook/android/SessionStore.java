/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

/** The session store. */
public class SessionStore {
	private static final String NAME = "facebook-session";
	private static final String KEY = "signed_in";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void save(Facebook session, Context context) {
		prefs(context).edit().putBoolean(KEY, session.signedIn).commit();
	}

	public static void restore(Facebook session, Context context) {
		session.signedIn = prefs(context).getBoolean(KEY, false);
	}

	public static void clear(Context context) {
		prefs(context).edit().clear().commit();
	}
}
