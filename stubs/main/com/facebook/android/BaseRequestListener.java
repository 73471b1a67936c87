/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

/** Answers a request. */
public abstract class BaseRequestListener {
	public abstract void onComplete(String response, Object state);
}
