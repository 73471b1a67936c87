package com.vellafen.tamagotchilife;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives the engine from the GL thread.
 */
class GameRenderer implements GLSurfaceView.Renderer {
	/** The GL of the current surface; TextureManager loads textures through it. */
	static GL10 gl = null;

	final TextureManager textureManager;
	private boolean created = false;
	int reloadCounter = 0;
	volatile boolean captureRequested = false;
	volatile boolean terminated = false;

	GameRenderer(TextureManager textureManager) {
		this.textureManager = textureManager;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GameRenderer.gl = gl;
		if (created) {
			// The surface came back with a new GL context, which holds none of the textures.
			textureManager.reloadTextures();
			reloadCounter++;
		}
		created = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		DisplaySize.width = width;
		DisplaySize.height = height;
		if (!terminated) {
			SampleGameNatives.GameInit(width, height);
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (terminated) {
			return;
		}
		if (!SampleGameActivity.isKeyguardLocked() && SampleGameActivity.tickResumeDelay()) {
			SampleGameNatives.GameStep();
		}
		if (captureRequested) {
			captureRequested = false;
			capture(gl);
		}
	}

	/** Reads the frame back and saves it upright as a PNG. */
	private void capture(GL10 gl) {
		int w = DisplaySize.width;
		int h = DisplaySize.height;
		IntBuffer buffer = IntBuffer.allocate(w * h);
		gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
		int[] rgba = buffer.array();
		int[] argb = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// GL rows run bottom up, and the bytes R, G, B, A read as the int ABGR.
				int p = rgba[y * w + x];
				argb[(h - 1 - y) * w + x] = (p & 0xff00ff00) | ((p << 16) & 0x00ff0000) | ((p >> 16) & 0xff);
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		byte[] data = png.toByteArray();
		SampleGameActivity.saveCaptureImage(data.length, data);
	}
}
