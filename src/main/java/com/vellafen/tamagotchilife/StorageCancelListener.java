/*
 * Handles NO on the storage confirmation by cancelling only that confirmation; the main dialog
 * stays open, and the helper reference is kept but not read.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class StorageCancelListener implements DialogInterface.OnClickListener {
	final AlertDialogHelper owner;
	StorageCancelListener(AlertDialogHelper helper){
		this.owner = helper;
	}
    public void onClick(final DialogInterface dialog, final int id) {
         dialog.cancel();
    }
}
