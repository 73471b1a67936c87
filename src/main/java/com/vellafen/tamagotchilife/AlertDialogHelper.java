/*
 * Builds a closable dialog from a layout and routes clicks on every leaf view of that layout to
 * one helper instance, which then opens a yes/no confirmation for the facebook or storage view.
 * The newest dialog is kept in the static dialog field so that the confirmation listeners can
 * dismiss it. The helper passes itself to those listeners so they can reach its activity. A
 * confirmation therefore expects createDialog to have run first.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AlertDialogHelper implements DialogInterface.OnClickListener, View.OnClickListener {

	Activity activity;
	private AlertDialogHelper(Activity activity) {
		this.activity = activity; 
	}
	
	public static AlertDialog dialog = null;
	public static final String TAG = "customAlertDialog";
	
	public static AlertDialog createDialog(Activity activity,int layoutResId,String title) {
		AlertDialogHelper listener = new AlertDialogHelper(activity);
		
		LayoutInflater inflater = activity.getLayoutInflater();
		View inflated = inflater.inflate(layoutResId, null);
		
		// The listener is attached before the dialog is built, and the same instance also handles
		// the dialog's close button.
		attachClickListener(inflated,listener);
		
		// Each call replaces the static reference, so listeners only ever dismiss the most
		// recently created dialog.
		if(dialog != null)
			dialog = null;
		dialog = new AlertDialog
				.Builder(activity)
				.setTitle(title)
				.setView(inflated)
				.setPositiveButton(R.string.dialog_CLOSE, listener)
				.create();
		
		return dialog;
	}
	
	protected static void attachClickListener(View v,View.OnClickListener listener) {
		try {
			// A failed cast marks a leaf: containers are walked recursively and never get the
			// listener themselves, only the non-group views inside them, at any depth.
			ViewGroup group = (ViewGroup)v;
			for(int i = 0; i < group.getChildCount(); ++i)
				attachClickListener(group.getChildAt(i),listener);
		} catch(ClassCastException e) {
			if(v != null)
				v.setOnClickListener(listener);
		}
	}
	
	/* dialog button callback */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Pressing close only logs the button; the dialog then closes by the default AlertDialog
		// behaviour.
		Log.d(TAG, "dialog button  = " + which);
	}
	
	/* view onclick */
	@Override
	public void onClick(View v) {
		
		// Views with any other id fall through and do nothing.
		switch(v.getId()) {
		// facebokボタン
		case R.id.facebook:
			Log.d(TAG, "facebook selected.");

			// 確認ダイアログを表示（facebook）
			AlertDialog.Builder faceAlertDialog = new AlertDialog.Builder(activity);
			faceAlertDialog.setMessage(activity.getString(R.string.confirm_facebook))
				    .setCancelable(false)
				    .setPositiveButton(R.string.dialog_YES, new FacebookConfirmListener(this))
				    .setNegativeButton(R.string.dialog_NO, new CancelListener(this));

			AlertDialog fbAlert = faceAlertDialog.create();

			fbAlert.show();
			
			break;
		// storageボタン
		case R.id.storage:
			Log.d(TAG, "storage selected.");

			// 確認ダイアログを表示（画像保存）
			AlertDialog.Builder storageAlertDialog = new AlertDialog.Builder(activity);
			storageAlertDialog.setMessage(activity.getString(R.string.confirm_storage))
				    .setCancelable(false)
				    .setPositiveButton(R.string.dialog_YES, new StorageConfirmListener(this))
				    .setNegativeButton(R.string.dialog_NO, new StorageCancelListener(this));

			AlertDialog stAlert = storageAlertDialog.create();

			stAlert.show();
			
			break;
		}
		
	}
	
}
