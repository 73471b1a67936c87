/*
 * Handles YES on the storage confirmation. It asks SampleGameActivity to save the capture to the
 * gallery and dismisses the main dialog held in AlertDialogHelper.dialog. It then reports the
 * outcome in a new dialog built on the helper's activity.
 */
package com.vellafen.tamagotchilife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

class StorageConfirmListener implements DialogInterface.OnClickListener {
	final AlertDialogHelper owner;
	StorageConfirmListener(AlertDialogHelper helper){
		this.owner = helper;
	}
    public void onClick(final DialogInterface dialog, final int id) {
        boolean rs = SampleGameActivity.saveCaptureToGallery();
        Log.d(AlertDialogHelper.TAG, "save storage");
        AlertDialogHelper.dialog.dismiss();
        
        AlertDialog.Builder alert = new AlertDialog.Builder(owner.activity);
        
        // The message shows success or failure according to the returned flag.
        if(rs == true) {
        	alert.setMessage(R.string.report_storage);
        }
        else {
        	alert.setMessage(R.string.report_storage_NG);
        }
        
        // With a null listener, OK still closes the report dialog.
        alert.setNeutralButton("OK", null);
        alert.create().show();
    }
}
