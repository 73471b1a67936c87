package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

import com.vellafen.tamagotchilife.R;

class ErrorDialogRunnable implements Runnable {
	final PhotoPostListener photoPostListener;

	ErrorDialogRunnable(PhotoPostListener parent) {
		photoPostListener = parent;
	}

	@Override
	public void run() {
		// Needs mActivity set through setActivity. The only button closes the dialog and does
		// nothing more.
		new AlertDialog.Builder(photoPostListener.manager.mActivity)
			.setTitle(R.string.postPhotoError)
			.setPositiveButton("OK", new ErrorDialogClickListener(this))
			.show();
	}
}
