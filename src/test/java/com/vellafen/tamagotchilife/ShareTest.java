/*
 * Exercises the share flow that starts at OnSelectSNS: the selector dialog, a YES confirmation,
 * then either a copy of the saved capture to the public Pictures folder or a caption dialog and a
 * Facebook post. Sign-in and sign-out through the Facebook session are covered as well. Dialogs
 * are posted to the main looper, so each step idles it before reading the latest dialog.
 * writeCapture puts a small PNG in place first wherever a test needs a capture.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.android.SessionEvents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** J8: sharing the capture; J9: the Facebook sign-in state. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private SampleGameActivity activity;

	@Before
	public void setUp() {
		ShadowSampleGameNatives.reset();
		activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
	}

	private static void idle() {
		// Runs the tasks queued on the main looper, which is where the dialogs are shown and
		// button clicks answered.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog latest() {
		// Robolectric keeps the most recently shown dialog; each step reads the next one from
		// here.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	private static void pressPositive(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static byte[] writeCapture() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8 by 6 bitmap compressed to PNG gives a small but valid image whose exact bytes can
		// be compared after the copy.
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		byte[] bytes = png.toByteArray();
		SampleGameActivity.saveCaptureImage(bytes.length, bytes);
		return bytes;
	}

	/** Opens the selector, presses one of its buttons and answers YES to the confirmation. */
	private void chooseAndConfirm(int buttonId) {
		activity.OnSelectSNS();
		idle();
		latest().findViewById(buttonId).performClick();
		pressPositive(latest());
	}

	@Test
	public void savingToStorageCopiesCaptureToPicturesAndReports() throws Exception {
		byte[] png = writeCapture();
		activity.OnSelectSNS();
		idle();
		AlertDialog selector = latest();
		assertEquals(activity.getString(R.string.sns_selector), title(selector));
		assertEquals(activity.getString(R.string.facebook),
				((Button)selector.findViewById(R.id.facebook)).getText().toString());
		assertEquals(activity.getString(R.string.storage),
				((Button)selector.findViewById(R.id.storage)).getText().toString());

		selector.findViewById(R.id.storage).performClick();
		pressPositive(latest());

		File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				.listFiles((dir, name) -> name.matches("Tamagotchi_\\d{14}\\.png"));
		assertEquals(1, saved.length);
		assertArrayEquals(png, Files.readAllBytes(saved[0].toPath()));
		assertEquals(activity.getString(R.string.report_storage), String.valueOf(shadowOf(latest()).getMessage()));
	}

	@Test
	public void savingToStorageWithoutCaptureReportsFailure() {
		// With no capture written first, the storage path reports its failure message.
		chooseAndConfirm(R.id.storage);

		assertEquals(activity.getString(R.string.report_storage_NG), String.valueOf(shadowOf(latest()).getMessage()));
	}

	@Test
	public void sharingToFacebookAsksCaptionThenPostsPhoto() {
		writeCapture();
		chooseAndConfirm(R.id.facebook);

		AlertDialog caption = latest();
		assertEquals(activity.getString(R.string.postPhotoCaption), title(caption));
		// The caption field starts filled with the share text.
		assertEquals(activity.m_shareText, ((EditText)shadowOf(caption).getView()).getText().toString());

		pressPositive(caption);

		assertEquals(activity.getString(R.string.report_facebook), title(latest()));
	}

	@Test
	public void sendFacebookWithoutCaptureReturnsFalse() {
		assertFalse(activity.OnSendFacebook());
	}

	@Test
	public void loginThenLogoutChangesFacebookStatus() {
		assertEquals(0, activity.GetFacebookStatus());

		activity.OnFacebookLogin();
		idle();
		// Facebook.authorize signs in at once and calls back, so after idling the status reads 2.
		assertEquals(2, activity.GetFacebookStatus());
		assertEquals("Login Succeeded.", title(latest()));
		// With a valid session, loginAndPostPhoto goes straight to the caption dialog.
		activity.facebook.loginAndPostPhoto(true, "Caption", new byte[] { 1 });
		idle();
		assertEquals(activity.getString(R.string.postPhotoCaption), title(latest()));

		// AsyncFacebookRunner.logout clears the signed-in flag, taking the status back to 0.
		activity.OnFacebookLogout();
		idle();
		assertEquals(0, activity.GetFacebookStatus());
	}

	@Test
	public void failedSignInLogsOutAndShowsError() {
		activity.OnFacebookLogin();
		idle();

		// onLoginError calls every registered fail listener; the activity's answer signs out and
		// shows the error title.
		SessionEvents.onLoginError("denied");
		idle();

		assertEquals(0, activity.GetFacebookStatus());
		assertEquals(activity.getString(R.string.facebookError), title(latest()));
	}
}
