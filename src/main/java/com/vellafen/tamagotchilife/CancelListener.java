/*
 * Handles NO on the facebook confirmation by cancelling only that confirmation, leaving the main
 * dialog open; the helper reference is stored but not read here.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final AlertDialogHelper owner;
	CancelListener(AlertDialogHelper helper){
		this.owner = helper;
	}
    public void onClick(final DialogInterface dialog, final int id) {
         dialog.cancel();
    }
}
