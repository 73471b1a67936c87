/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, under the names the game calls them by, and talks to no server.
 */
package com.facebook.android;

import android.os.Bundle;

/** Answers a sign-in. */
public interface j {
	void a(g e);

	void onCancel();

	void a(o e);

	void n(Bundle values);
}
