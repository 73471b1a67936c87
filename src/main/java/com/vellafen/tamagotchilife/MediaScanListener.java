/*
 * Media scanner callback that only logs the scanned path under the ExternalStorage tag; the Uri it
 * receives is ignored.
 */
package com.vellafen.tamagotchilife;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	@Override
	public void onScanCompleted(final String path, final Uri uri) {
		Logger.info("ExternalStorage", "Scanned " + path + ":");
	}
}
