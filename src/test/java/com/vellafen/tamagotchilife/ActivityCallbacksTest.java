/*
 * Robolectric tests that launch SampleGameActivity with the native engine replaced by
 * ShadowSampleGameNatives, then call the activity's engine callbacks directly. Results are checked
 * through Robolectric shadows: dialogs, asset and save files, streams, sound volumes, the web
 * view, the ad view, threads, vibration and errors. Work that the activity posts to the main
 * looper only happens once idle() runs it, so several checks come after idle().
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vellafen.tamagotchilife.sound.SoundManager;
import com.vellafen.tamagotchilife.sound.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The GameCallbacks that the engine calls on the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCallbacksTest {
	private ActivityController<SampleGameActivity> controller;
	private SampleGameActivity activity;

	@Before
	public void setUp() {
		// Clears values such as part and the request list left by an earlier test before the
		// activity is built.
		ShadowSampleGameNatives.reset();
		// The shadowed MediaPlayer cannot load a source without media info. Here every source
		// reports a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() drives the activity through create, start and resume, so the callbacks below run
		// on a resumed activity.
		controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		// Runs everything posted to the main looper, so posted dialogs, toasts and view changes
		// exist before they are checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pressBack() {
		// Calls onKeyDown directly instead of dispatching the event through a window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyInTheTitleAsksBeforeExiting() {
		pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.dialog_End_App), shadowOf(dialog).getMessage());
		// With the default part, back asks first; the negative button closes the dialog and the
		// game keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		pressBack();
		// The positive button finishes the activity. Destroying it ends the engine without sending
		// it any app request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		assertTrue(ShadowSampleGameNatives.terminated);
		assertTrue(ShadowSampleGameNatives.requests.isEmpty());
	}

	@Test
	public void backKeyInAnotherPartGoesToTheEngine() {
		// Any part other than the default one makes back an engine request instead of a dialog;
		// the test expects the single request 3.
		ShadowSampleGameNatives.part = 1;
		pressBack();
		assertEquals(Arrays.asList(3), ShadowSampleGameNatives.requests);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void assetsReadFromOffsetForSize() {
		// The arguments are offset and size: offset 4, size 5 gives five bytes, and size 0 reads
		// from the offset to the end. A missing asset gives null.
		assertEquals("quick", new String(activity.OnReadFile("data.txt", 4, 5)));
		assertEquals("brown fox", new String(activity.OnReadFile("data.txt", 10, 0)));
		assertNull(activity.OnReadFile("missing.txt", 0, 0));

		int handle = activity.OnInputStreamOpenResourceFile("data.txt");
		// Skip returns the count it skipped, and the next read starts after those four bytes.
		assertEquals(4, activity.OnInputStreamSkip(handle, 4));
		assertEquals("quick", new String(activity.OnInputStreamRead(handle, 5)));
		assertEquals(0, activity.OnInputStreamClose(handle));
		// Opening a missing asset gives -1 instead of a handle.
		assertEquals(-1, activity.OnInputStreamOpenResourceFile("missing.txt"));
	}

	@Test
	public void saveDataAndLocalStreamsKeepTheirBytes() {
		// The 0xff byte checks that a byte with the sign bit set survives the round trip.
		byte[] data = { 1, 2, 3, (byte)0xff };
		assertTrue(activity.OnWriteGameData("save", data));
		assertArrayEquals(data, activity.OnReadGameData("save", 0));
		assertNull(activity.OnReadGameData("missing", 0));

		int out = activity.OnOutputStreamOpenLocalFile("local");
		assertEquals(4, activity.OnOutputStreamWrite(out, data));
		assertEquals(0, activity.OnOutputStreamClose(out));
		int in = activity.OnInputStreamOpenLocalFile("local");
		// Read size 0 returns all remaining bytes, here the four that were written.
		assertArrayEquals(data, activity.OnInputStreamRead(in, 0));
		assertEquals(0, activity.OnInputStreamClose(in));

		// Handle 99 was never given out, and the callbacks answer with -1 rather than throwing.
		assertEquals(-1, activity.OnInputStreamSkip(99, 1));
		assertEquals(-1, activity.OnOutputStreamWrite(99, data));
		assertEquals(-1, activity.OnInputStreamOpenLocalFile("missing"));
	}

	private static float volumeOf(int id) {
		// Reaches private state by name: the static m_SoundManager, its players map keyed by sound
		// id, and each player's MediaPlayer. Renaming any of these breaks the helper.
		SoundManager manager = ReflectionHelpers.getStaticField(SampleGameActivity.class, "m_SoundManager");
		Map<Integer, SoundPlayer> players = ReflectionHelpers.getField(manager, "players");
		MediaPlayer player = ReflectionHelpers.getField(players.get(id), "mediaPlayer");
		return shadowOf(player).getLeftVolume();
	}

	@Test
	public void soundPlaysStopsAndWaitsForTheResumeDelay() {
		// The first frame after a resume resumes the sounds that an earlier pause left paused.
		SampleGameActivity.tickResumeDelay();
		activity.OnPlaySound(0);
		assertTrue(activity.OnTestSound(0));
		activity.OnStopSound(0);
		assertFalse(activity.OnTestSound(0));
		activity.OnPlaySound(12);
		assertFalse(activity.OnTestSound(12));

		activity.OnPlaySound(5);
		// OnSetVolume comes first, so sound 5 starts at 1.0. BGM 0.25 then reaches only sound 0,
		// and SE 0.5 reaches only sound 5, which puts 0 and 5 in different volume groups.
		activity.OnSetVolume(1.0f);
		activity.OnSetBgmVolume(0.25f);
		assertEquals(0.25f, volumeOf(0), 0.0f);
		assertEquals(1.0f, volumeOf(5), 0.0f);
		activity.OnSetSeVolume(0.5f);
		assertEquals(0.5f, volumeOf(5), 0.0f);
		assertEquals(0.25f, volumeOf(0), 0.0f);

		// Stopped while paused, the title music plays again after the resume.
		activity.OnPlaySound(0);
		controller.pause();
		activity.OnStopSound(0);
		activity.OnPlaySound(0);
		assertFalse(activity.OnTestSound(0));
		controller.resume();
		// Stands in for the frame that calls tickResumeDelay after a resume; only after it does
		// OnPlaySound(0) start the music again.
		SampleGameActivity.tickResumeDelay();
		activity.OnPlaySound(0);
		assertTrue(activity.OnTestSound(0));
	}

	@Test
	public void webViewShowsAnAssetPageAndOpensLinksOutside() {
		ViewGroup main = activity.findViewById(R.id.MainLayout);
		assertEquals(-1, activity.OnSetWebView("page", 0, 100, 0, 200));
		idle();
		// The web view is added as the last child of MainLayout and kept in activity.webView.
		WebView webView = (WebView)main.getChildAt(main.getChildCount() - 1);
		assertSame(activity.webView, webView);
		assertEquals("file:///android_asset/page.html", shadowOf(webView).getLastLoadedUrl());

		// Links are not loaded in the view: the client returns true and starts an ACTION_VIEW
		// intent for the URL.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("https://example.org/"), link.getData());

		activity.OnClearWebView();
		idle();
		// Clearing removes the view from the layout and sets the field to null.
		assertEquals(-1, main.indexOfChild(webView));
		assertNull(activity.webView);

		// An http URL is not shown in a web view at all; it goes straight to an ACTION_VIEW
		// intent.
		activity.OnSetWebView("http://example.org/news", 0, 100, 0, 200);
		idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(main.getChildAt(main.getChildCount() - 1) instanceof WebView);
	}

	@Test
	public void alertViewReportsTheButtonPressed() {
		activity.OnSetAlertView("Title", "Message", "Main", "Cancel");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertEquals("Main", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Reads -1 until a button has been pressed.
		assertEquals(-1, activity.OnUpdateAlertView());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, activity.OnUpdateAlertView());

		activity.OnSetAlertView("Title", "Message", "Main", "Cancel");
		// A new alert resets the result to -1 even before the posted dialog is shown.
		assertEquals(-1, activity.OnUpdateAlertView());
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, activity.OnUpdateAlertView());
	}

	@Test
	public void adViewAndFlagsFollowTheEngine() {
		// 0 hides the ad view as INVISIBLE, keeping its space, and 1 shows it; both changes are
		// posted, hence idle().
		activity.SetAdnetVisible(0);
		idle();
		assertEquals(View.INVISIBLE, activity.m_adnetView.getVisibility());
		activity.SetAdnetVisible(1);
		idle();
		assertEquals(View.VISIBLE, activity.m_adnetView.getVisibility());

		// These flags change at once, with no posted work.
		activity.HideAdnet();
		assertFalse(activity.IsShowAdnet());
		activity.ShowAdnet();
		assertTrue(activity.IsShowAdnet());

		assertTrue(activity.IsFirst());
		activity.ClearFirst();
		assertFalse(activity.IsFirst());
	}

	@Test
	public void threadsVibrationAndClock() throws Exception {
		// Each call returns the new thread's index in threadList, 0 then 1. The join waits up to 5
		// s so the shadow has recorded threadId and lifeTime before the checks.
		assertEquals(0, activity.OnThreadCreate(7, 30));
		ArrayList threads = ReflectionHelpers.getField(activity, "threadList");
		((ThreadHandle)threads.get(0)).thread.join(5000);
		assertEquals(7, ShadowSampleGameNatives.threadId);
		assertEquals(30, ShadowSampleGameNatives.lifeTime);
		assertEquals(1, activity.OnThreadCreate(8, 0));

		activity.OnSetVibrator(100);
		Vibrator vibrator = (Vibrator)activity.getApplicationContext().getSystemService(android.content.Context.VIBRATOR_SERVICE);
		// The shadowed vibrator records the duration it was given in milliseconds.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());

		assertTrue(activity.OnGetSystemTime() >= 0);
	}

	@Test
	public void systemErrorShowsTheDialogAndFinishes() {
		// The passed text is not what the dialog shows; the message is always network_error, and
		// the activity finishes.
		activity.OnSysError("broken");
		idle();
		assertTrue(activity.isFinishing());
		assertEquals(activity.getString(R.string.network_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
