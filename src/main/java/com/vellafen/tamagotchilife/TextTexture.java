/*
 * A texture rendered from a string: reload asks the manager to render the same text again, which
 * replaces info with the new id and size. It then replays the recorded draws and returns whether
 * any existed.
 */
package com.vellafen.tamagotchilife;

class TextTexture extends Texture {
	final TextureManager owner;
	public String text;

	TextTexture(TextureManager owner, TextureInfo texInfo, String text)
	{
		super(owner, texInfo);
		this.owner = owner;
		this.text = text;
	}

	@Override
	public boolean reload()
	{
		Logger.d(GameView.TAG, String.format("reload texture text=%s", this.text));
		info = owner.loadTextBitmap(this.text);
		Logger.d(GameView.TAG, String.format("reload texture ID=%d width=%d height=%d text=%s", info.textureId, info.width, info.height, this.text));

		return redrawAll();
	}
}
