package com.vellafen.tamagotchilife.facebook;

import android.widget.Toast;

import com.facebook.android.BaseRequestListener;
import com.facebook.android.FacebookError;

public class PhotoPostListener extends BaseRequestListener {
	final FacebookManager manager;

	public PhotoPostListener(FacebookManager parent) {
		manager = parent; 
	}

	public void showErrorToast(FacebookError e) {
		// Errors arrive off the UI thread too, so the toast is posted through mHandler.
		manager.mHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(manager.mContext, "Facebook Error: 2131099688", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onComplete(String response, Object state) {
		// Reports the finished post, through mHandler so the dialog is built on that thread.
		// Neither response nor state is read.
		manager.mHandler.post(new PhotoPostedRunnable(this));
	}
}
