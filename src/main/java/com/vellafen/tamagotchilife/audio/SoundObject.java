/*
 * Wraps one raw sound resource in a MediaPlayer and tracks play, loop and pause state in flags.
 * Because IsMediaPlayer returns true for every id, each object holds its own player. Pause records
 * the position, resume seeks back and restarts, stop rewinds, and release frees the player.
 * Exceptions are caught and printed with the resource name.
 */
package com.vellafen.tamagotchilife.audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * ゲーム上で使用されるBGM、SEのリソースを管理し<br>
 * プレイ、停止を提供する<br>
 *
 */
public class SoundObject {
	private MediaPlayer mediaPlayer = null;
	private String name;
	private boolean playFlag = false;
	private boolean loopFlag = false;
	private boolean PauseFlag = false;
	private int pausePosition;

	private int resourceId;
	//サウンドプールへロードした時に返されるロードID
	private int soundPoolId;
	//サウンドプールでプレイした時に返されるストリームID
	public int streamId;
	
	/**
	 * Set to 0 by reset and to 600 when a MediaPlayer play starts; this class never reads it.
	 */
	public int chkcnt;

	public SoundObject(Context context, int resourceId) {
		this.resourceId = resourceId;
		reset(context);
	}

	/**
	 * Releasing first frees any earlier player before a new one is made from this context. If
	 * create returns null, later calls throw inside their try blocks and are only printed.
	 */
	public void reset(Context context) {
		release();
		if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
			mediaPlayer = MediaPlayer.create(context, resourceId);
		}
		name = context.getResources().getResourceName(resourceId);	//エラー出力用のリソース名
		chkcnt = 0;
	}

	/**
	 * サウンドプールID設定
	 * @param setid　サウンドプールId
	 *
	 */
	public synchronized void SetSoundPoolId(int setid) {
		soundPoolId = setid;
	}

	/**
	 * サウンドプールID取得
	 * @return　サウンドプールId
	 *
	 */
	public synchronized int GetSoundPoolId() {
		return soundPoolId;
	}


	public synchronized void play(boolean flag) {
		// A paused object ignores play until resume or stop clears the flag.
		if (PauseFlag == true) {
			return;
		}
		try {
			if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
		        mediaPlayer.setLooping(flag);
				mediaPlayer.start();
		        pausePosition = mediaPlayer.getCurrentPosition();
				playFlag = true;
				loopFlag = flag;
				PauseFlag = false;
				chkcnt = 600;
			}else {	//SoundPoolの場合
				playFlag = true;
				loopFlag = flag;
				PauseFlag = false;
			}
		}catch (Exception e) {
			System.err.println("sound play: " + name + " " + e.toString());
		}
	}

	public synchronized void stop() {

		if (playFlag == false) {
			return;
		}
		try {
			// Pausing and seeking to 0 rather than calling MediaPlayer.stop keeps the player
			// prepared, so start works again without prepare.
			playFlag = false;
			PauseFlag = false;
			if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
				mediaPlayer.seekTo(0);
			}
		} catch (Exception e) {
			System.err.println("sound stop: " + name + " " + e.toString());
		}
	}

	/**
	 * MediaPlayerで再生するかを判定する（常にtrue）<br>
	 * @param resourceId　サウンドデータのリソースID<br>
	 * @return　判定結果<br>
	 *
	 */
	public synchronized boolean IsMediaPlayer(int resourceId) {
		return true;
	}
	
	/**
	 * 再生中かをテストする<br>
	 * @return　再生中ならtrue<br>
	 *
	 */

	public synchronized boolean test() {
		boolean retFlag = false;
	
		if (playFlag == true) {
			try {
				if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
					retFlag = mediaPlayer.isPlaying();	
				}
			} catch (Exception e) {
				System.err.println("sound test: " + name + " " + e.toString());
			}
		}
        return retFlag;
	}

	public synchronized String getName() {
		return name;
	}

	public synchronized void pause() {
		//再生していないか、既にポーズ中なら何もしない
		if (playFlag == false || PauseFlag == true) {
			return;
		}
		try {
			// Refreshed from isPlaying, so a sound that already ended becomes not playing, is not
			// marked paused, and resume will not restart it.
			playFlag = mediaPlayer.isPlaying();
			if (playFlag) {
				if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
				    pausePosition = mediaPlayer.getCurrentPosition();
					mediaPlayer.pause();
				}
				PauseFlag = true;
			}
		} catch (Exception e) {
			System.err.println("sound pause: " + name + " " + e.toString());
		}
	}

	public synchronized void resume() {
		if (playFlag == false || PauseFlag == false) {
			return;
		}
		try {
			if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
				mediaPlayer.seekTo(pausePosition);
		        mediaPlayer.setLooping(loopFlag);
		        mediaPlayer.start();
			}
			PauseFlag = false;
		} catch (Exception e) {
			System.err.println("sound resume: " + name + " " + e.toString());
		}
	}

	public synchronized void release() {
		try {
			if (IsMediaPlayer(resourceId) == true) {	//MediaPlayerの場合
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
			// Clearing the flags makes stop, pause, resume and test return early until play runs
			// again.
			playFlag = false;
			PauseFlag = false;
		} catch (Exception e) {
			System.err.println("sound release: " + name + " " + e.toString());
		}
	}

	public synchronized void setVolume(float vol) {
		try {
			if (IsMediaPlayer(resourceId) == true) {//MediaPlayerの場合
				if (mediaPlayer != null) {
					mediaPlayer.setVolume(vol, vol);
				}
			}
		}catch (Exception e) {
			System.err.println("sound setVolume: " + name + " " + e.toString());
		}
	}
}
