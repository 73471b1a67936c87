/*
 * Records one text draw on a texture so it can be replayed after the texture's bitmap is rebuilt.
 */
package com.vellafen.tamagotchilife;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TextDrawCommand {
	final Texture owner;
	private String text;
	private int x;
	private int y;
	private int color;
	private int size;

	TextDrawCommand(Texture texture, String text, int x, int y, int color, int size)
	{
		super();
		this.owner = texture;
		this.text = text;
		this.x = x;
		this.y = y;
		this.color = color;
		this.size = size;
	}

	void draw(Paint paint, Canvas cvs)
	{
		// The Paint is shared across replayed commands, so color and size are set on every draw
		// rather than assumed.
		paint.setColor(this.color);
		paint.setTextSize(this.size);
		GameView.drawText(this.text, this.x, this.y, paint, cvs);
	}

}
