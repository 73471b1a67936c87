/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, under the names the game calls them by, and talks to no server.
 */
package com.facebook.android;

import java.util.ArrayList;

/** The session events and their listeners. */
public class ab {
	private static final ArrayList<ac> authListeners = new ArrayList<ac>();
	private static final ArrayList<ad> errorListeners = new ArrayList<ad>();

	public static synchronized void a(ac listener) {
		authListeners.add(listener);
	}

	public static synchronized void a(ad listener) {
		errorListeners.add(listener);
	}

	/** Signed in. */
	public static synchronized void bi() {
		for (ac listener : new ArrayList<ac>(authListeners)) {
			listener.bl();
		}
	}

	/** Sign-in failed. */
	public static synchronized void s(String error) {
		for (ad listener : new ArrayList<ad>(errorListeners)) {
			listener.t(error);
		}
	}

	/** Sign-out begun. */
	public static synchronized void bj() {
		for (ac listener : new ArrayList<ac>(authListeners)) {
			listener.bj();
		}
	}

	/** Sign-out finished. */
	public static synchronized void bk() {
		for (ac listener : new ArrayList<ac>(authListeners)) {
			listener.bk();
		}
	}
}
