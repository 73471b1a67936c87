package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

import com.vellafen.tamagotchilife.R;

class PhotoPostedRunnable implements Runnable {
	final PhotoPostListener photoPostListener;

	PhotoPostedRunnable(PhotoPostListener parent) {
		photoPostListener = parent;
	}

	@Override
	public void run() {
		// Reports a finished post. Needs mActivity set through setActivity. The only button
		// closes the dialog and does nothing more.
		new AlertDialog.Builder(photoPostListener.manager.mActivity)
			.setTitle(R.string.report_facebook)
			.setPositiveButton("OK", new PhotoPostedClickListener(this))
			.show();
	}
}
