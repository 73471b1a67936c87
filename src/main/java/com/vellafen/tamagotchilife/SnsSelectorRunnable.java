/*
 * Shows an AlertDialogHelper dialog built from the sns_selector layout. Its title is the
 * sns_selector string, which is read through the game activity.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;

class SnsSelectorRunnable implements Runnable {
	final SampleGameActivity activity;
	/**
	 * The dialog is shown on this activity, which can be a different object from the one that
	 * supplies the title string.
	 */
	private final Activity parent;
	
	SnsSelectorRunnable(final SampleGameActivity activity,final Activity parent) {
    	this.activity=activity;
    	this.parent=parent;
	}

	@Override
	public void run()
	{
        final String title = activity.getString(R.string.sns_selector);
        AlertDialogHelper.createDialog(parent, R.layout.sns_selector, title).show();
    }
}
