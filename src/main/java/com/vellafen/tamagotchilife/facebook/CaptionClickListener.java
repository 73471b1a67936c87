/*
 * Handles the positive button of the caption dialog. It bundles the photo bytes stored on the
 * manager with the caption text as it stands when the button is pressed, then sends them as a POST
 * to me/photos.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.facebook.android.Utility;

class CaptionClickListener implements DialogInterface.OnClickListener {
	final SessionListener sessionListener;
    private final EditText captionField;

	CaptionClickListener(SessionListener parent, EditText captionInput) {
		sessionListener = parent;
		captionField = captionInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Bundle photoParams = new Bundle();
        // photoData is the array last given to FacebookManager.loginAndPostPhoto. It is read at
        // click time, so a later call to that method changes what gets posted.
        photoParams.putByteArray("photo", sessionListener.manager.photoData);
        photoParams.putString("caption", captionField.getText().toString());
                            
        // Posts through Utility.mAsyncRunner, not manager.facebookSession. Any response reaches
        // PhotoPostListener.
        Utility.mAsyncRunner.request("me/photos", photoParams, "POST", new PhotoPostListener(sessionListener.manager), null);
	}
}
