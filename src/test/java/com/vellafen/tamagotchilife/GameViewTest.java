/*
 * Drives the game view's renderer directly with a GL from StubGL, so the test itself plays the GL
 * thread. Results are read back through the activity's texture callbacks and the values that
 * ShadowSampleGameNatives records. setUp resets those values, launches the activity, then calls
 * onSurfaceCreated before onSurfaceChanged at 64 by 32, in the order a surface would. Each test
 * then draws frames, touches, pauses or captures, and checks what reached the engine or the file.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/** J6 textures and J7 the game loop, touches and capture, with the test playing the GL thread. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	private ActivityController<SampleGameActivity> controller;
	private SampleGameActivity activity;
	private GameView view;
	/**
	 * StubGL hands out GL ids 1, 2, 3 and on in the order glGenTextures is called, which is why
	 * the expected ids keep counting up across loads and reloads.
	 */
	private GL10 gl;

	@Before
	public void setUp() {
		// The recorded engine values are static, so they must be cleared before each launch or one
		// test's frames and touches would show up in the next.
		ShadowSampleGameNatives.reset();
		controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		activity = controller.get();
		view = (GameView)((ViewGroup)activity.findViewById(R.id.MainLayout)).getChildAt(0);
		gl = StubGL.create();
		view.renderer.onSurfaceCreated(gl, null);
		view.renderer.onSurfaceChanged(gl, 64, 32);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void texturesLoadDrawRemoveAndReload() {
		assertEquals(64, ShadowSampleGameNatives.width);
		assertEquals(1, activity.OnLoadTexture("face.png"));
		assertEquals(16, activity.OnGetTextureWidth(1));
		assertEquals(8, activity.OnGetTextureHeight(1));
		assertEquals(1, activity.OnGetTextureID(1));
		assertEquals(2, activity.OnLoadTextTexture("Hello"));
		assertEquals(2, activity.OnGetTextureID(2));
		assertTrue(activity.OnGetTextureWidth(2) > 0);
		// 0x40ffffff is white at alpha 0x40, so no drawn pixel may be more opaque than 0x40 and at
		// least one must be above 0.
		assertTrue(activity.OnDrawTextTexture(2, "Hi", 0, 10, 0x40ffffff, 12));
		// Index 1 of the manager's list is taken as handle 2's texture, the text one.
		Bitmap text = ((Texture)((ArrayList)ReflectionHelpers.getField(view.textureManager, "textures")).get(1)).bitmap;
		int alpha = 0;
		for (int x = 0; x < text.getWidth(); x++) {
			for (int y = 0; y < text.getHeight(); y++) {
				alpha = Math.max(alpha, Color.alpha(text.getPixel(x, y)));
			}
		}
		assertTrue(alpha > 0 && alpha <= 0x40);
		assertFalse(activity.OnDrawTextTexture(99, "Hi", 0, 10, Color.RED, 12));
		assertTrue(activity.OnMeasureString("Hello there") > activity.OnMeasureString("Hello"));

		assertTrue(activity.OnRemoveTexture(1));
		assertEquals(-1, activity.OnGetTextureID(1));
		assertFalse(activity.OnRemoveTexture(1));
		// The freed handle 1 is given out again, but its GL id is 3 because StubGL's counter had
		// reached 3.
		assertEquals(1, activity.OnLoadTexture("face.png"));
		assertEquals(3, activity.OnGetTextureID(1));

		// A second onSurfaceCreated acts as a lost context: both live textures are made again,
		// handle 1 first (id 4) then handle 2 (id 5), and their sizes stay the same.
		view.renderer.onSurfaceCreated(gl, null);
		assertEquals(1, activity.OnGetReloadCounter());
		assertEquals(4, activity.OnGetTextureID(1));
		assertEquals(5, activity.OnGetTextureID(2));
		assertEquals(16, activity.OnGetTextureWidth(1));
	}

	@Test
	public void engineStepsFromTheEleventhFrameAfterResume() {
		// The first ten frames after resume must neither step the engine nor send a request.
		for (int i = 0; i < 10; i++) {
			view.renderer.onDrawFrame(gl);
		}
		assertEquals(0, ShadowSampleGameNatives.frames);
		assertTrue(ShadowSampleGameNatives.requests.isEmpty());

		view.renderer.onDrawFrame(gl);
		view.renderer.onDrawFrame(gl);
		// Frames eleven and twelve each step once, yet request 2 is sent only one time.
		assertEquals(2, ShadowSampleGameNatives.frames);
		assertEquals(Arrays.asList(2), ShadowSampleGameNatives.requests);
	}

	@Test
	public void lockedKeyguardStopsTheEngine() {
		KeyguardManager km = (KeyguardManager)activity.getSystemService(Context.KEYGUARD_SERVICE);
		// Restricted input mode stands for a locked keyguard; twelve frames, past the ten-frame
		// wait, still step nothing.
		shadowOf(km).setinRestrictedInputMode(true);
		for (int i = 0; i < 12; i++) {
			view.renderer.onDrawFrame(gl);
		}
		assertEquals(0, ShadowSampleGameNatives.frames);
		assertTrue(ShadowSampleGameNatives.requests.isEmpty());
	}

	@Test
	public void terminatedRendererCallsTheEngineNoMore() {
		view.terminate();
		for (int i = 0; i < 12; i++) {
			view.renderer.onDrawFrame(gl);
		}
		assertEquals(0, ShadowSampleGameNatives.frames);
	}

	@Test
	public void touchesReachTheEngineAndPauseSendsNoTouch() {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
		// Pointer coordinates come through as given, and -3 fills the slots of the absent second
		// pointer.
		assertArrayEquals(new int[] { MotionEvent.ACTION_DOWN, 10, 20, -3, -3 }, ShadowSampleGameNatives.touches.get(0));

		controller.pause();
		// Pausing adds a second touch record whose five values are all -3.
		assertArrayEquals(new int[] { -3, -3, -3, -3, -3 }, ShadowSampleGameNatives.touches.get(1));
	}

	@Test
	public void captureWritesAPngOfTheSurfaceSize() throws Exception {
		// Apps that target Android 7 or later may not make world-readable files.
		activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		activity.OnStartCapture(1);
		view.renderer.onDrawFrame(gl);

		File file = activity.getFileStreamPath(SampleGameActivity.captureFileName);
		byte[] head = new byte[8];
		try (FileInputStream in = new FileInputStream(file)) {
			assertEquals(8, in.read(head));
		}
		assertArrayEquals(new byte[] { (byte)0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, head);
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		assertEquals(64, bitmap.getWidth());
		assertEquals(32, bitmap.getHeight());
		// StubGL fills the first row that glReadPixels returns, which in GL is the bottom row, so
		// after decoding the red is at y 31 and the top row stays transparent.
		assertEquals(Color.RED, bitmap.getPixel(5, 31));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(5, 0));
	}
}
