/*
 * Defers SessionListener.showCaptionDialog to the manager's Handler, so the caption dialog is
 * built on that thread.
 */
package com.vellafen.tamagotchilife.facebook;

class ShowCaptionDialogRunnable implements Runnable {
	final SessionListener sessionListener;
	
	ShowCaptionDialogRunnable(SessionListener parent) {
		sessionListener = parent;
	}

	@Override
	public void run() {
		sessionListener.showCaptionDialog();
	}
}
