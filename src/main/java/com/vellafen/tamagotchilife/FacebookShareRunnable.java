/*
 * Reads Tamago_CaptureImage.png from the app's private files and scales it with
 * Utility.scaleImage, using 730 and DisplaySize's width and height. It re-encodes the result as
 * PNG and passes the bytes and m_shareText to the activity's facebook manager.
 */
package com.vellafen.tamagotchilife;

import android.graphics.Bitmap;

import com.facebook.android.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FacebookShareRunnable implements Runnable {
	final SampleGameActivity activity;
	
	FacebookShareRunnable(final SampleGameActivity activity) {
    	this.activity=activity;
	}

	@Override
	public void run() {
		Logger.debug("TamagotchiMainActivity", "OnSendFacebook()");
	   	try {
            final InputStream is = activity.openFileInput("Tamago_CaptureImage.png");
			final Bitmap picBitmap = Utility.scaleImage(is, 730.0F, DisplaySize.width, DisplaySize.height);
			final ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			picBitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			// Passes true here; FacebookLoginRunnable passes false with no image.
			activity.facebook.loginAndPostPhoto(true, activity.m_shareText, png.toByteArray());
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }

}
