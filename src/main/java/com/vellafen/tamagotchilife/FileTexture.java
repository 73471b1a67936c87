/*
 * A texture whose image comes from a file: reload asks the manager to load the same file again,
 * which replaces info with the new id and size. It then replays the recorded text onto the bitmap
 * and returns whether any text existed.
 */
package com.vellafen.tamagotchilife;

class FileTexture extends Texture {
	final TextureManager owner;
	public String fileName;

	FileTexture(TextureManager owner, TextureInfo texInfo, String filename)
	{
		super(owner, texInfo);
		this.owner = owner;
		this.fileName = filename;
	}

	@Override
	public boolean reload()
	{
		Logger.d(GameView.TAG, String.format("reload texture fileName=%s", this.fileName));
		info = owner.loadFileBitmap(this.fileName);
		Logger.d(GameView.TAG, String.format("reload texture ID=%d width=%d height=%d fileName=%s", info.textureId, info.width, info.height, this.fileName));

		return redrawAll();
	}
}
