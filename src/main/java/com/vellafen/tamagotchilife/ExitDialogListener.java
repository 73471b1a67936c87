/*
 * Dialog button listener that finishes the activity on every click, ignoring which dialog and
 * which button sent it.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
	final SampleGameActivity activity;
	
	ExitDialogListener(final SampleGameActivity activity) {
    	this.activity=activity;
	}
	
    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        activity.finish();
    }

}
