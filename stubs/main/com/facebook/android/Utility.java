/*
 * Stand-in for the Facebook SDK, a sign-in service that can't be had here. It holds only the
 * members that the game calls, and talks to no server.
 */
package com.facebook.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class Utility {
	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;

	/** Decodes the image and scales it down so that no side passes max. */
	public static Bitmap scaleImage(InputStream is, float max, int width, int height) {
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		float scale = max / Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (scale >= 1.0f) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}
}
