package com.vellafen.tamagotchilife;

/**
 * A GL texture and the size of its image.
 */
class TextureInfo {
	public int textureId;
	public int width;
	public int height;
}
