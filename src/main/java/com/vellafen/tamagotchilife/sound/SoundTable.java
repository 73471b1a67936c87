/*
 * ENTRIES maps a row index, which is the id given to SoundManager, to a type, a loop flag and a
 * raw resource. Row 12 is the only VOICE row, and row 16's type of -1 matches no constant. Because
 * row 16 is never preloaded, play(16) has no player and does nothing.
 */
package com.vellafen.tamagotchilife.sound;

import com.vellafen.tamagotchilife.R;

public class SoundTable {
	
	public SoundTable() {
		
	}
	
	/**
	 * MUSIC, SE and JINGLE each get a MediaPlayer in SoundManager. The other types go through
	 * SoundPool.
	 */
	public static final int TYPE_MUSIC = 1;
	public static final int TYPE_SE = 2;
	public static final int TYPE_JINGLE = 3;
	public static final int TYPE_PAUSABLE = 4;
	public static final int TYPE_VOICE = 5;
	public static final int TYPE_ALERT = 6;
	/**
	 * Bounds the rows that preloadAll and unloadUnused visit. With 17 rows, row 16 lies past it
	 * for both.
	 */
	public static final int MAX_SOUNDS = 16;
	/**
	 * Rows below this index are the ones setVolumeHead changes, and rows from it onward are the
	 * ones setVolumeTail changes. With 5, the head holds rows 0 to 3 (MUSIC) and row 4 (SE).
	 */
	public static final int HEAD_COUNT = 5;

	
	// TYPE, LOOP, ID
	public static final SoundEntry[] ENTRIES = {
		new SoundEntry( SoundTable.TYPE_MUSIC, 1, R.raw.title ), // 0 title
		new SoundEntry( SoundTable.TYPE_MUSIC, 1, R.raw.gameplay ), // 1 games
		new SoundEntry( SoundTable.TYPE_MUSIC, 1, R.raw.imadokiminigame ), // 2 minigame
		new SoundEntry( SoundTable.TYPE_MUSIC, 1, R.raw.imadokiminigame ), // 3 
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.gameend ), // 4 gameend
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.gameopen ), // 5 
		new SoundEntry( SoundTable.TYPE_SE, 1, R.raw.gameplay_se ), // 6 gameplay
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.henshin ), // 7 
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.okori ), // 8 okori
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.reset ), // 9 reset
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.shibou ), // 10 shibou
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.sousa ), // 11 sousa
		new SoundEntry( SoundTable.TYPE_VOICE, 0, R.raw.tanjou ), // 12 voice
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.wagamama_shitsuke ), // 13 
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.yobidashi ), // 14 
		new SoundEntry( SoundTable.TYPE_SE, 0, R.raw.yorokobi ), // 15 yorokobi

		new SoundEntry( -1, 0, R.raw.gameend ), // 16
	};

}
