/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
