/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, under the names the game calls them by, and talks to no server.
 */
package com.facebook.android;

public class o extends Exception {
	public o(String message) {
		super(message);
	}
}
