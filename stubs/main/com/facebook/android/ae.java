/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, under the names the game calls them by, and talks to no server.
 */
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

/** The session store. */
public class ae {
	private static final String NAME = "facebook-session";
	private static final String KEY = "signed_in";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/** Saves the session. */
	public static void a(h session, Context context) {
		prefs(context).edit().putBoolean(KEY, session.signedIn).commit();
	}

	/** Restores the session. */
	public static void b(h session, Context context) {
		session.signedIn = prefs(context).getBoolean(KEY, false);
	}

	/** Clears the stored session. */
	public static void f(Context context) {
		prefs(context).edit().clear().commit();
	}
}
