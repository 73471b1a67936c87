/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

import java.util.ArrayList;

/** The session events and their listeners. */
public class SessionEvents {
	private static final ArrayList<AuthListener> authListeners = new ArrayList<AuthListener>();
	private static final ArrayList<AuthFailListener> authFailListeners = new ArrayList<AuthFailListener>();

	public static synchronized void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	public static synchronized void addAuthFailListener(AuthFailListener listener) {
		authFailListeners.add(listener);
	}

	public static synchronized void onLoginSuccess() {
		for (AuthListener listener : new ArrayList<AuthListener>(authListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static synchronized void onLoginError(String error) {
		for (AuthFailListener listener : new ArrayList<AuthFailListener>(authFailListeners)) {
			listener.onAuthFail(error);
		}
	}

	public static synchronized void onLogoutBegin() {
		for (AuthListener listener : new ArrayList<AuthListener>(authListeners)) {
			listener.onLogoutBegin();
		}
	}

	public static synchronized void onLogoutFinish() {
		for (AuthListener listener : new ArrayList<AuthListener>(authListeners)) {
			listener.onLogoutFinish();
		}
	}

	/** Listens to sign-in and sign-out. */
	public interface AuthListener {
		void onLogoutBegin();

		void onLogoutFinish();

		void onAuthSucceed();
	}

	/** Listens to failed sign-ins. */
	public interface AuthFailListener {
		void onAuthFail(String error);
	}
}
