package com.vellafen.tamagotchilife;

/**
 * The size of the GL surface, set by GameRenderer.onSurfaceChanged.
 */
public class DisplaySize {
	public static int width = 0;
	public static int height = 0;
}
