/*
 * A GL ES 2 surface view for the native engine. It creates one TextureManager and hands it to the
 * GameRenderer it installs, and its public methods pass the engine's texture, capture and shutdown
 * requests on to those two objects. Touches go straight to the engine as at most two pointer
 * positions. The static helpers take the GL to work through as a parameter, so they need that GL's
 * context to be current on the calling thread.
 */
package com.vellafen.tamagotchilife;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view that the engine draws into, built like the NDK's GL2JNIView. It owns the textures
 * and the renderer.
 */
class GameView extends GLSurfaceView {
	public static final String TAG = "GameView";
	/** Size in pixels of the text that text textures draw. */
	static final float TEXT_SIZE = 24.0f;
	/** Stands in every place of GameInputSetTouches where there is no touch. */
	static final int NO_TOUCH = -3;

	final TextureManager textureManager = new TextureManager();
	final GameRenderer renderer = new GameRenderer(textureManager);
	GameCallbacks callbacks = null;

	public GameView(Context context, boolean translucent, int depth, int stencil) {
		super(context);
		// A translucent view gets a translucent holder format and an 8-bit RGBA config; otherwise
		// the config is RGB565 with no alpha.
		if (translucent) {
			getHolder().setFormat(PixelFormat.TRANSLUCENT);
		}
		setEGLContextClientVersion(2);
		if (translucent) {
			setEGLConfigChooser(8, 8, 8, 8, depth, stencil);
		} else {
			setEGLConfigChooser(5, 6, 5, 0, depth, stencil);
		}
		textureManager.setContext(context);
		// GLSurfaceView requires the client version and config chooser to be set before
		// setRenderer, which starts the render thread; reordering these calls throws.
		setRenderer(renderer);
	}

	public void setGameCallbacks(GameCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public int loadTexture(String filename) {
		return textureManager.loadTexture(filename);
	}

	public int loadTextTexture(String text) {
		return textureManager.loadTextTexture(text);
	}

	public int getTextureWidth(int texId) {
		return textureManager.getTextureWidth(texId);
	}

	public int getTextureHeight(int texId) {
		return textureManager.getTextureHeight(texId);
	}

	public int getTextureId(int texId) {
		return textureManager.getTextureId(texId);
	}

	public boolean removeTexture(int texId) {
		return textureManager.deleteTexture(texId);
	}

	public boolean drawTextTexture(int texId, String text, int x, int y, int color, int size) {
		return textureManager.drawText(texId, text, x, y, color, size);
	}

	public int measureString(String text) {
		// Uses the same paint as createTextTexture, so the width matches that bitmap's width. A
		// measured 10.2 px gives 11; only an empty string differs, measuring 0 where the bitmap is
		// 1 wide.
		return (int)Math.ceil(textPaint().measureText(text));
	}

	public int getReloadCounter() {
		return renderer.reloadCounter;
	}

	public void startCapture(boolean capture) {
		// The flag is read by the next drawn frame, which clears it and saves a single capture.
		renderer.captureRequested = capture;
	}

	public void terminate() {
		// Once set, neither frames nor surface changes call into the engine again.
		renderer.terminated = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With one pointer, the second position is passed as NO_TOUCH in both coordinates.
		int x1 = NO_TOUCH;
		int y1 = NO_TOUCH;
		if (event.getPointerCount() > 1) {
			x1 = (int)event.getX(1);
			y1 = (int)event.getY(1);
		}
		// getActionMasked drops the pointer index, pointers past the second are ignored, and
		// coordinates are truncated to whole pixels.
		SampleGameNatives.GameInputSetTouches(event.getActionMasked(), (int)event.getX(0), (int)event.getY(0), x1, y1);
		// Returning true keeps the gesture's later move and up events coming to this view.
		return true;
	}

	/** The paint that text textures draw with. */
	static Paint textPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(Color.WHITE);
		return paint;
	}

	static void drawText(String text, int x, int y, Paint paint, Canvas canvas) {
		canvas.drawText(text, x, y, paint);
	}

	/** Loads an image from assets into a new GL texture. */
	static TextureInfo loadBitmapTexture(GL10 gl, Context context, String file) {
		TextureInfo info = new TextureInfo();
		try {
			InputStream is = context.getAssets().open(file);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			upload(gl, bitmap, info);
		} catch (IOException e) {
			// On an IOException, the returned info keeps its default zeros for id, width and
			// height.
			Logger.e(TAG, "loadBitmapTexture: " + e.toString());
		}
		return info;
	}

	/** Draws the text on a bitmap of its size and loads that into a new GL texture. */
	static TextureInfo createTextTexture(GL10 gl, Context context, String text) {
		Paint paint = textPaint();
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		// The width is at least 1, so an empty string still makes a valid bitmap. The height runs
		// from ascent to descent.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int)Math.ceil(paint.measureText(text))),
				metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
		// The ascent is negative, so the baseline lies below the top. With ascent -22 and descent
		// 6, the bitmap is 28 high and text is drawn at y 22.
		drawText(text, 0, -metrics.ascent, paint, new Canvas(bitmap));
		TextureInfo info = new TextureInfo();
		upload(gl, bitmap, info);
		return info;
	}

	private static void upload(GL10 gl, Bitmap bitmap, TextureInfo info) {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// The size is taken before recycle frees the bitmap; GL keeps its own copy of the pixels
		// from texImage2D.
		info.textureId = ids[0];
		info.width = bitmap.getWidth();
		info.height = bitmap.getHeight();
		bitmap.recycle();
	}

	static void deleteTexture(GL10 gl, Context context, int texId) {
		gl.glDeleteTextures(1, new int[] { texId }, 0);
	}
}
