/*
 * Keeps every texture in a list and hands out IDs equal to the list index plus one, so ID 1 is
 * slot 0. Loading creates a FileTexture or TextTexture and stores it in the lowest empty slot.
 * deleteTexture frees the GL texture and empties its slot, so that ID can be issued again. Lookups
 * return -1 or false for an ID past the end or for an emptied slot, while an ID of 0 or below
 * makes the list access throw. setContext supplies the context passed to every GameView call.
 */
package com.vellafen.tamagotchilife;

import android.content.Context;

import java.util.ArrayList;

class TextureManager {
	Context context = null;
	private ArrayList textures = new ArrayList();

	public TextureManager()
	{
		super();
	}

	// private メソッド

	private int allocSlot(Texture texture)
	{
		int index;
		// Reuses the first null slot, so [A, null, C] puts the new texture at index 1 (ID 2); with
		// no gap it appends at index size.
		for (index = 0; index  < textures.size(); index ++)
			if(textures.get(index) == null)
			{
				textures.set(index, texture);
				return index;
			}
		textures.add(texture);
		return index;
	}

	// public メソッド

	public boolean drawText(int textureID, String text, int x, int y, int color, int size){
		int i = textureID - 1;	// 1 origin ID -> 0 origin index

		// Any in-range ID returns true, even when its slot is empty and nothing was drawn.
		if(i < textures.size())
		{
			Texture texture = (Texture)(textures.get(i));
			if(texture != null)
			{
				texture.addText(text,x,y,color,size);
			}

			return true;
		}

		return false;
	}

	public int loadTexture(String filename)
	{
		TextureInfo texInfo = loadFileBitmap(filename);
		Texture texture = new FileTexture(this, texInfo, filename);

		// The bitmap is loaded before a slot is taken, so a load that throws leaves the list
		// unchanged.
		int index = allocSlot(texture);

		return index + 1; // 1 origin ID = 0 origin index + 1;
	}

	public int loadTextTexture(String text)
	{
		TextureInfo texInfo = loadTextBitmap(text);
		Texture texture = new TextTexture(this, texInfo, text);

		int index = allocSlot(texture);

		return index + 1; // 1 origin ID = 0 origin index + 1;
	}

	public TextureInfo loadFileBitmap(String filename)
	{
		return GameView.loadBitmapTexture(GameRenderer.gl, context, filename);
	}

	public TextureInfo loadTextBitmap(String text)
	{
		return GameView.createTextTexture(GameRenderer.gl, context, text);
	}

	public void reloadTextures(){
		Logger.d(GameView.TAG, String.format("reload textures"));

		// Slot positions do not change here, so IDs stay valid across a reload; only each
		// texture's info is refreshed.
		for(Object texObj:textures)
		{
			if(texObj != null)
			{
				((Texture)texObj).reload();
			}
		}
	}

	/**
	 * Set activity context for loading textures. (text and from file)
	 * @param context
	 */
	public synchronized void setContext(Context context)
	{
		this.context = context;
	}

	public int getTextureId(int iTextureIndex)
	{
		int i = iTextureIndex - 1;	// 1 origin ID -> 0 origin index

		// With three slots, ID 4 gives i = 3, which is not below 3, so the result is -1.
		if(i < textures.size())
		{
			Texture texture = (Texture)(textures.get(i));
			if(texture != null)
			{
				return ((Texture)texture).info.textureId;
			}
		}

		return -1;
	}

	public int getTextureWidth(int iTextureIndex)
	{
		int i = iTextureIndex - 1;	// 1 origin ID -> 0 origin index

		if(i < textures.size())
		{
			Texture texture = (Texture)(textures.get(i));
			if(texture != null)
			{
				return ((Texture)texture).info.width;
			}
		}

		return -1;
	}

	public int getTextureHeight(int iTextureIndex)
	{
		int i = iTextureIndex - 1;	// 1 origin ID -> 0 origin index

		if(i < textures.size())
		{
			Texture texture = (Texture)(textures.get(i));
			if(texture != null)
			{
				return ((Texture)texture).info.height;
			}
		}

		return -1;
	}

	public boolean deleteTexture(int iTextureIndex)
	{
		int i = iTextureIndex - 1;	// 1 origin ID -> 0 origin index

		if(i < textures.size())
		{
			Texture texture = (Texture)(textures.get(i));
			if(texture != null)
			{
				// The GL texture is released before the slot is emptied, and a second delete of
				// the same ID returns false.
				releaseTexture(texture.info.textureId);
				textures.set(i, null);
				return true;
			}
		}

		return false;
	}

	public void releaseTexture(int texId)
	{
		GameView.deleteTexture(GameRenderer.gl, context, texId);
	}
}
