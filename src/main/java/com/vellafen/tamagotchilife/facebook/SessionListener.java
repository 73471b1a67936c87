/*
 * Reacts to login and logout events from SessionEvents. On success it saves the session, marks the
 * manager logged in, and queues either the caption dialog or a plain success dialog, depending on
 * showCaptionDialog. On failure it marks the manager logged out and queues an error dialog. Every
 * dialog goes through mHandler, so it is built on the thread that created the Handler in
 * loginWithPermissions.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.vellafen.tamagotchilife.R;

/**
 * Registered with SessionEvents in loginWithPermissions. Drives manager.state and posts the dialogs that
 * follow login.
 */
class SessionListener implements SessionEvents.AuthListener, SessionEvents.AuthFailListener {
	final FacebookManager manager;
    
    SessionListener(FacebookManager parent) {
    	manager = parent;
    }

	@Override
    public void onLogoutBegin() {
        // do nothing
    }
    
    @Override
    public void onLogoutFinish() {
        SessionStore.clear(manager.mContext);
    }
    
    @Override
    public void onAuthSucceed() {
        SessionStore.save(manager.facebookSession, manager.mContext);
    	manager.state = manager.STATE_LOGGED_IN;
    	
    	// loginWithPermissions resets showCaptionDialog to false and only loginAndPostPhoto sets
    	// it, so a login reached another way shows the success dialog.
    	if(manager.showCaptionDialog) {
    		manager.mHandler.post(new ShowCaptionDialogRunnable(this));
    	} else {
    		manager.mHandler.post(new LoginSuccessRunnable(this));
    	}
    }

	public void showCaptionDialog() {
		final EditText captionInput = new EditText(manager.mActivity);
		// Fills the field with the caption given to loginAndPostPhoto; CaptionClickListener reads
		// whatever the user leaves there.
		captionInput.setText(manager.caption, TextView.BufferType.NORMAL);

		new AlertDialog.Builder(manager.mActivity)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setTitle(R.string.postPhotoCaption)
			.setView(captionInput)
			.setPositiveButton("OK", new CaptionClickListener(this, captionInput))
			.setNegativeButton(R.string.postPhotoCancel, new CancelClickListener(this))
			.show();
	}

	@Override
    public void onAuthFail(String error) {
    	manager.state = manager.STATE_LOGGED_OUT;
    	manager.mHandler.post(new LoginFailRunnable(this));
    }
}
