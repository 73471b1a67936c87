/*
 * Base class for manager-owned textures. It holds the id and size in info, a lazily made bitmap,
 * and the list of text draws done on it. addText draws onto the bitmap at once and records a
 * TextDrawCommand. After a subclass reloads info, redrawAll replays those records in the order
 * they were added.
 */
package com.vellafen.tamagotchilife;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

abstract class Texture {
	final TextureManager owner;
	Bitmap bitmap;
	protected ArrayList commands;
	public TextureInfo info;

	Texture(TextureManager owner, TextureInfo info)
	{
		super();
		this.owner = owner;
		this.bitmap = null;
		this.commands = new ArrayList();

		this.info = info;
	}

	/**
	 * Draw texts.
	 */
	public void addText(String text, int x, int y, int color, int size){
		// The text is drawn now and the call is recorded, so the same text reappears after a
		// reload.
		Canvas cvs = new Canvas(getBitmap());
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setTextSize(size);

		commands.add(new TextDrawCommand(this, text, x, y, color, size));
		GameView.drawText(text, x, y, paint, cvs);
	}

	/**
	 * Reload texture.
	 * @return (boolean) true if any text was redrawn.
	 */
	public abstract boolean reload();

	protected boolean redrawAll(){
		int len = commands.size();
		// Returns true whenever the list has entries, even if each entry is null.
		if(len != 0){
			Canvas cvs = new Canvas(getBitmap());
			Paint paint = new Paint();
			for(int i = 0; i < len; i++){
				TextDrawCommand command = (TextDrawCommand)commands.get(i);
				if(command != null){
					command.draw(paint, cvs);
				}
			}
			return true;
		}
		return false;
	}

	Bitmap getBitmap(){
		if (bitmap == null){
			// The bitmap is created once, from info's size at first use. ALPHA_8 keeps only an
			// alpha value per pixel, so the text colour contributes only its alpha.
			bitmap = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ALPHA_8);
		}

		return bitmap;
	}
}
