/*
 * Lists every sound the game uses; a sound is addressed by its row position. Each record holds a
 * code giving the player kind and role, a loop flag (nonzero loops) and a raw resource ID. Rows 0
 * to 4 are BGM and SE rows start at index 5, so inserting or reordering rows shifts every caller's
 * index.
 */
package com.vellafen.tamagotchilife.audio;

import com.vellafen.tamagotchilife.R;

/**
 * ゲームの使用サウンドをリスト形式で管理するテーブル<br>
 *
 */
public class SoundTable {

	/** MediaPlayerで再生するBGMのコード*/
	public static final int CODE_MP_BGM		= 1;
	/** MediaPlayerで再生するSEのコード*/
	public static final int CODE_MP_SE		= 2;
	/** MediaPlayerで再生するジングルのコード*/
	public static final int CODE_MP_JING	= 3;
	/** SoundPoolで再生するBGMのコード*/
	public static final int CODE_SP_BGM		= 4;
	/** SoundPoolで再生するSEのコード*/
	public static final int CODE_SP_SE		= 5;
	/** SoundPoolで再生するジングルのコード*/
	public static final int CODE_SP_JING	= 6;
											
	/**
	 * Caps the loops in SoundManager's loaders. The table has 22 rows, so the last row (code -1,
	 * matching no code) lies outside them.
	 */
	public static final int SOUND_INDEX_MAX = 21;
	/**
	 * Equals the index of the first SE row, cmn_se_select.
	 */
	public static final int START_SE_ID = 5;
	

	/**
	 * One table row: code, loop flag and resource ID, exactly as passed in.
	 */
	public static class SoundRecord {
		public int code;
		public int flag;
		public int resourceId;

		public SoundRecord(int code, int flag, int resourceId) {
			this.code = code;
			this.flag = flag;
			this.resourceId = resourceId;
		}
	}
	//コード、ループフラグ、リソースID
	public static final SoundRecord[] soundTable = new SoundRecord[] {
			//BGM
			new SoundRecord(CODE_MP_BGM,	1,	R.raw.egg_bgm_game),
			new SoundRecord(CODE_MP_BGM,	1,	R.raw.title),
			new SoundRecord(CODE_MP_BGM,	1,	R.raw.gameplay),
			new SoundRecord(CODE_MP_BGM,	1,	R.raw.imadokiminigame),
			new SoundRecord(CODE_MP_BGM,	1,	R.raw.imadokiminigame),
			//SE
			new SoundRecord(CODE_MP_SE,	0,	R.raw.cmn_se_select),			//決定
			new SoundRecord(CODE_MP_SE,	0,	R.raw.cmn_se_cancel),			//キャンセル
			new SoundRecord(CODE_MP_JING,	0,	R.raw.egg_se_stage_begin),			//スタート
			new SoundRecord(CODE_MP_JING,	0,	R.raw.egg_se_stage_clear),			//クリア
			new SoundRecord(CODE_MP_SE,	0,	R.raw.gameend),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.gameopen),
					
			new SoundRecord(CODE_MP_SE,	1,	R.raw.gameplay_se),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.henshin),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.okori),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.reset),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.shibou),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.sousa),
			new SoundRecord(CODE_SP_SE,	0,	R.raw.tanjou),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.wagamama_shitsuke),
			
			new SoundRecord(CODE_MP_SE,	0,	R.raw.yobidashi),
			new SoundRecord(CODE_MP_SE,	0,	R.raw.yorokobi),
						
	new SoundRecord(-1,	0,	R.raw.cmn_se_select),
	};
}
