package com.vellafen.tamagotchilife.sound;

/**
 * One row of SoundTable.ENTRIES; any nonzero loop value means the sound repeats.
 */
public class SoundEntry {
	
	public SoundEntry(final int type, final int loop, final int id) {
		this.type = type;
		this.loop = loop;
		this.resourceId = id;
	}
	
	public int type;
	public int loop;
	public int resourceId;
}
