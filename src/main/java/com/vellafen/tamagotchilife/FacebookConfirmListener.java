/*
 * Handles YES on the facebook confirmation. It calls SampleGameNatives.OnSendFacebook, then
 * dismisses the main dialog held in AlertDialogHelper.dialog, which must be non-null by then, and
 * finally logs the returned flag.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;
import android.util.Log;

class FacebookConfirmListener implements DialogInterface.OnClickListener {
	final AlertDialogHelper owner;
	FacebookConfirmListener(AlertDialogHelper helper){
		this.owner = helper;
	}
    public void onClick(final DialogInterface dialog, final int id) {
        boolean rs = SampleGameNatives.OnSendFacebook();
        AlertDialogHelper.dialog.dismiss();
        Log.d(AlertDialogHelper.TAG, "go facebook result : " + rs);
    }
}
