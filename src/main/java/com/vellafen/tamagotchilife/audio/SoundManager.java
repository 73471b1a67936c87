/*
 * Plays, stops, pauses and resumes the sounds listed in SoundTable, addressed by row index. Each
 * row gets a SoundObject kept in soundObjectTable. Rows coded for MediaPlayer get their object
 * lazily on first use. SoundPool rows are created only by SoundPoolSeAllLoad, which also builds
 * the shared pool and stores each load ID on the object. reset(Context) must run before any object
 * is created, because new objects are built from the stored context.
 */
package com.vellafen.tamagotchilife.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map.Entry;

/**
 * サウンドのプレイや停止を管理するクラス<br>
 * 管理されているサウンドは種類と接続しているテーブル要素に略してTEと表記します<br>
 *
 */
public class SoundManager {

	public static final String TAG = "SoundManager";
	/**
	 * Keyed by SoundTable row index. MediaPlayer rows are added on demand by play, stop, test,
	 * pause and resume, SoundPool rows only by SoundPoolSeAllLoad, and entries leave through
	 * release and allRelease.
	 */
	private volatile HashMap<Integer, SoundObject> soundObjectTable = new HashMap<Integer, SoundObject>();
	/**
	 * Null until reset(Context). SoundObject's constructor reads resources from it, so creating an
	 * object before reset fails.
	 */
	private Context context = null;
	/**
	 * Created the first time SoundPoolSeAllLoad meets a SoundPool row and dropped by allRelease.
	 * While a SoundPool-row object is in the table this is non-null, because both are created
	 * together there and cleared together in allRelease.
	 */
	private SoundPool mSoundPool = null;
	/**
	 * Holds only the most recent load ID; each SoundObject keeps its own copy for play, and the
	 * stream ID that play returns for stop, pause and resume.
	 */
	private int soundPoolId;		//プールへロードした時に返されるロードID
	/**
	 * Set by allPause and cleared by allResume. Only play checks it, so stop, pause and resume
	 * still act during a global pause.
	 */
	private boolean AllPauseFlag = false;	//全体のポーズフラグ

	/**
	 * Visits rows 0 to min(SOUND_INDEX_MAX, table length) - 1, here 0 to 20 of 22, so row 21 is
	 * never seen. Of those rows only row 17 has a SoundPool code, so exactly one sound is loaded.
	 * Rows already in the map are skipped, so a second call reloads nothing.
	 */
	public synchronized void SoundPoolSeAllLoad() {
		int max = SoundTable.soundTable.length;
		for (int i = 0; i < SoundTable.SOUND_INDEX_MAX; i++) {
			if (i >= max) {
				break;
			}
			// 不正ならスキップ
			SoundTable.SoundRecord soundRecord = SoundTable.soundTable[i];
			if (soundRecord == null) {
				continue;
			}
			//Mediaプレイヤーの場合スキップ
			if (IsMediaPlayer(i ) == true) {
				continue;
			}
			//Soundプールの場合
			if (mSoundPool == null) {
				/*
				 *     同時に発音可能な音源数、
				 *     ストリームの種類、
				 *     サンプルの品質。今は特に意味はない 
				 */
				mSoundPool = new SoundPool(SoundTable.SOUND_INDEX_MAX, AudioManager.STREAM_MUSIC, 0);
			}
			Integer key = i;
			SoundObject soundObject = soundObjectTable.get(key);
			if (soundObject == null) {
				int resourceId = soundRecord.resourceId;
				soundObject = new SoundObject(context, resourceId);
				soundObjectTable.put(key, soundObject);
				// The load ID is stored on the object so that play can later pass it to
				// SoundPool.play.
				soundPoolId = mSoundPool.load(context, resourceId, 1);
				soundObject.SetSoundPoolId(soundPoolId);
			}
		}
	}

	public synchronized void reset(Context context) {
		this.context = context;
		allReset(context);
	}

	/**
	 * サウンドのプレイ開始<br>
	 * サウンドのタイプ毎に処理が異なるので、テーブル要素を参照して処理<br>
	 * サウンドオブジェクトが生成されていない場合は生成してデータを入れる。<br>
	 * サウンドオブジェクトのプレイメソッドを呼び出す<br>
	 * @param te 対象のサウンドテーブル要素
	 */
	public synchronized void play(int te) {
		//全体のポーズ中
		if (AllPauseFlag == true) {
			return;
		}
		// 不正ならスキップ
		if (te >= SoundTable.soundTable.length) {
    		return;
    	}
		// Only the upper bound of te is checked, so te must be non-negative or this indexing
		// throws. The same holds in stop, test, pause, resume and release.
		SoundTable.SoundRecord soundRecord = SoundTable.soundTable[te];
    	if (soundRecord == null) {
    		return;
    	}
    	Integer key = te;
    	SoundObject soundObject = soundObjectTable.get(key);
    	
    	int resourceId = soundRecord.resourceId;
    	if (IsMediaPlayer(te) == true) {	//MediaPlayerの場合
	    	if (soundObject == null) {
	    		soundObject = new SoundObject(context, resourceId);
	    		soundObjectTable.put(key, soundObject);
	    	}
	    	// Any nonzero record flag means loop. In the current table every BGM row and row 11
	    	// loop.
	    	boolean loopFlag = soundRecord.flag == 0 ? false : true;
	    	soundObject.play(loopFlag);
    	} else {	//SoundPoolの場合
	    	// SoundPool rows are never created here, so without a prior SoundPoolSeAllLoad the
	    	// object is null and nothing plays.
	    	if (soundObject != null) {
		    	boolean loopFlag = soundRecord.flag == 0 ? false : true;
		    	// SoundPool reads a loop count of -1 as endless and 0 as play once.
		    	int loopCount = loopFlag == false ? 0 : -1;
	    		soundObject.play(loopFlag);
				// The returned stream ID is what stop, pause and resume hand back to the pool for
				// this row.
				soundObject.streamId = mSoundPool.play(soundObject.GetSoundPoolId(), 1, 1, 1, loopCount, 1.0f);
	    	}
    	}
	}

	// サウンドプレイを停止する<br>
	// サウンドのタイプ毎に処理が異なるので、テーブル要素を参照して処理<br>
	// サウンドオブジェクトが生成されていない場合は生成してデータを入れる<br>
	// サウンドオブジェクトのストップメソッドを呼び出す<br>
	// @param te 対象のサウンドテーブル要素<br>
	public synchronized void stop(int te) {
		// 不正ならスキップ
		if (te >= SoundTable.soundTable.length) {
    		return;
    	}
		SoundTable.SoundRecord soundRecord = SoundTable.soundTable[te];
    	if (soundRecord == null) {
    		return;
    	}
    	Integer key = te;
    	SoundObject soundObject = soundObjectTable.get(key);
    	
    	int resourceId = soundRecord.resourceId;
    	if (IsMediaPlayer(te) == true) {	//MediaPlayerの場合
	    	// Stopping a MediaPlayer row that was never played still creates its object.
	    	// SoundObject.stop then returns at once because its playFlag starts false.
	    	if (soundObject == null) {
	    		soundObject = new SoundObject(context, resourceId);
	    		soundObjectTable.put(key, soundObject);
	    	}
	    	soundObject.stop();
     	} else {	//SoundPoolの場合
	    	if (soundObject != null) {
	    		soundObject.stop();
				mSoundPool.stop(soundObject.streamId);
	    	}
    	}
	}

	/**
	 * サウンドの実行テスト<br>
	 * サウンドのプレイしているかテストする<br>
	 * ただし実行しているかのデータしか取れないので<br>
	 * 本当に鳴っているかは不明。SoundPoolではfalseを返す<br>
	 * サウンドのタイプ毎に処理が異なるので、テーブル要素を参照して処理<br>
	 * サウンドオブジェクトが生成されていない場合は生成してデータを入れる<br>
	 * サウンドオブジェクトのテストメソッドを呼び出す<br>
	 * @param te 対象のサウンドテーブル要素<br>
	 * @return プレイフラグ<br>
	 */
	public synchronized boolean test(int te) {
		boolean retFlag = false;
		// 不正ならスキップ
		if (te >= SoundTable.soundTable.length) {
    		return(retFlag);
    	}
		SoundTable.SoundRecord soundRecord = SoundTable.soundTable[te];
    	if (soundRecord == null) {
    		return(retFlag);
    	}
    	Integer key = te;
    	SoundObject soundObject = soundObjectTable.get(key);
    	
    	int resourceId = soundRecord.resourceId;
    	if (IsMediaPlayer(te) == true) {	//MediaPlayerの場合
	    	if (soundObject == null) {
	    		soundObject = new SoundObject(context, resourceId);
	    		soundObjectTable.put(key, soundObject);
	    	}
	    	retFlag = soundObject.test();
    	}
     return(retFlag);
	}
	
	/**
	 * MediaPlayerSEの実行テスト<br>
	 * MediaPlayerのフラグのみを見て<br>
	 * 実際にプレイ中ではない場合は<br>
	 * そのSEを解放する<br>
	 * 本当に鳴っているかは不明<br>
	 */
	public synchronized void AllMediaPlayerSeTest() {
		int max = SoundTable.soundTable.length;
		// Walking rows by index rather than iterating the map lets release remove entries inside
		// the loop.
		for (int i = 0; i < SoundTable.SOUND_INDEX_MAX; i++) {
			if (i >= max) {
				break;
			}
			// 不正ならスキップ
			SoundTable.SoundRecord soundRecord = SoundTable.soundTable[i];
			if (soundRecord == null) {
				continue;
			}
			//BGMはスキップ
			if (soundRecord.code == SoundTable.CODE_MP_BGM) {
				continue;
			}
			//MediaPlayerオブジェクトを取得
			Integer key = i;
			SoundObject soundObject = soundObjectTable.get(key);
			//MediaPlayerを取得できたか
			if (soundObject != null) {
				//Mediaプレイヤーか
				if (IsMediaPlayer(i ) == true) {
			    	//実プレイ状態でなければ解放
			    	if (soundObject.test() == false) {
			    		// test is also false for a paused object, since isPlaying is false while
			    		// paused, so a paused SE or jingle is released here too.
			    		release(i);
			    	}
				}
			}
		}
	}


	/**
	 * サウンドのプレイのポーズを実行<br>
	 * サウンドのタイプ毎に処理が異なるので<br>
	 * テーブル要素を参照して処理<br>
	 * サウンドオブジェクトが生成されていない場合は生成してデータを入れる<br>
	 * サウンドオブジェクトのポーズメソッドを呼び出す<br>
	 * @param te　対象のサウンドテーブル要素<br>
	 */
	
	public synchronized void pause(int te) {
		// 不正ならスキップ
		if (te >= SoundTable.soundTable.length) {
    		return;
    	}
		SoundTable.SoundRecord soundRecord = SoundTable.soundTable[te];
    	if (soundRecord == null) {
    		return;
    	}
    	Integer key = te;
    	SoundObject soundObject = soundObjectTable.get(key);
    	
    	int resourceId = soundRecord.resourceId;
    	if (IsMediaPlayer(te) == true) {	//MediaPlayerの場合
	    	if (soundObject == null) {
	    		soundObject = new SoundObject(context, resourceId);
	    		soundObjectTable.put(key, soundObject);
	    	}
    		soundObject.pause();
    	}else {	//SoundPoolの場合
    		if (soundObject != null) {
	    		soundObject.pause();
				mSoundPool.pause(soundObject.streamId);
    		}
    	}
	}

	/**
	 * サウンドのレジューム<br>
	 * ポーズを呼び出されたサウンドを再開する<br>
	 * サウンドのタイプ毎に処理が異なるので<br>
	 * テーブル要素を参照して処理<br>
	 * サウンドオブジェクトが生成されていない場合は生成してデータを入れる<br>
	 * サウンドオブジェクトのレジュームメソッドを呼び出す<br>
	 * @param te 対象のサウンドテーブル要素<br>
	 */
	
	public synchronized void resume(int te) {
		// 不正ならスキップ
		if (te >= SoundTable.soundTable.length) {
    		return;
    	}
		SoundTable.SoundRecord soundRecord = SoundTable.soundTable[te];
    	if (soundRecord == null) {
    		return;
    	}
    	Integer key = te;
    	SoundObject soundObject = soundObjectTable.get(key);
    	
    	int resourceId = soundRecord.resourceId;
    	if (IsMediaPlayer(te) == true) {	//MediaPlayerの場合
	    	if (soundObject == null) {
	    		soundObject = new SoundObject(context, resourceId);
	    		soundObjectTable.put(key, soundObject);
	    	}
    		soundObject.resume();
    	}else {	//SoundPoolの場合
    		if (soundObject != null) {
	    		soundObject.resume();
				mSoundPool.resume(soundObject.streamId);
    		}
    	}
	}


	/**
	 * サウンドオブジェクトをテーブルから削除解放を行う<br>
	 * サウンドオブジェクトを取得する<br>
	 * サウンドオブジェクトのリリースメソッドを呼び出す<br>
	 * テーブルからもサウンドオブジェクトを削除する<br>
	 * @param te 対象のサウンドテーブル要素<br>
	 */
	public synchronized void release(int te) {
		// 不正ならスキップ
		if (te >= SoundTable.soundTable.length) {
    		return;
    	}
		SoundTable.SoundRecord record = SoundTable.soundTable[te];
    	Integer key = te;
    	SoundObject soundObject = soundObjectTable.get(key);
    	// A missing entry is ignored, so releasing twice does nothing. After removal, the next
    	// play on a MediaPlayer row builds a new object.
    	if (soundObject != null) {
    		soundObject.release();
    		soundObjectTable.remove(key);
    	}
	}

	/**
	 * 全てのサウンドを一時停止する<br>
	 * テーブル内の全サウンドオブジェクトを取得し<br>
	 * サウンドオブジェクトのポーズメソッドを呼び出す<br>
	 */
	
	public synchronized void allPause() {
		// Objects are paused before AllMediaPlayerSeTest runs, so each paused non-BGM MediaPlayer
		// object reads as not playing and is released. Only BGM and SoundPool-row objects remain
		// for allResume.
		for (Entry<Integer, SoundObject> entry : soundObjectTable.entrySet()) {
			SoundObject soundObject = entry.getValue();
			if (soundObject != null) {
				soundObject.pause();
			}
		}
		//全体ポーズフラグを立てる
		AllPauseFlag = true;
		//再生が終わっているのに残っているMediaPlayerサウンドを解放する
		AllMediaPlayerSeTest();
		
	}
	
	/**
	 * 全サウンドのレジューム<br>
	 * テーブル内の全サウンドオブジェクトを取得し<br>
	 * サウンドオブジェクトのレジュームメソッドを呼び出す<br>
	 */
	public synchronized void allResume() {
		AllPauseFlag = false;
		
		for (Entry<Integer, SoundObject> entry : soundObjectTable.entrySet()) {
			SoundObject soundObject = entry.getValue();
			if (soundObject != null) {
				soundObject.resume();
			}
		}
	}
	
	/**
	 * 全サウンドを停止する<br>
	 * テーブル内の全サウンドを取得し<br>
	 * ストップを呼び出す<br>
	 */
	public synchronized void allStop() {
		// Entries and AllPauseFlag are left as they are, so a later play reuses the same objects.
		for (Entry<Integer, SoundObject> entry : soundObjectTable.entrySet()) {
			SoundObject soundObject = entry.getValue();
			if (soundObject != null) {
				soundObject.stop();
			}
		}
	}
	
	/**
	 *オブジェクト初期化<br>
	 */
	public synchronized void allReset(Context con) {
		// Each object releases its player and makes a new one from con. Map keys and stored
		// SoundPool load IDs are kept.
		for (Entry<Integer, SoundObject> entry : soundObjectTable.entrySet()) {
			SoundObject soundObject = entry.getValue();
			if (soundObject != null) {
				soundObject.reset(con);
			}
		}
	}

	/**
	 * 全てのサウンドオブジェクトを解放して消す<br>
	 * テーブル内の全サウンドを取得し<br>
	 * リリースメソッドを呼び出す<br>
	 * サウンドプールも解放する<br>
	 * 本クラスのテーブルも全クリアされる<br>
	 * @param con <br>
	 */
	public synchronized void allRelease(Context con) {
		for (Entry<Integer, SoundObject> entry : soundObjectTable.entrySet()) {
			SoundObject soundObject = entry.getValue();
			if (soundObject != null) {
				soundObject.release();
			}
		}
		// Nulling the pool lets the next SoundPoolSeAllLoad build a new one. Clearing the map
		// makes every row's object be created anew.
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
		soundObjectTable.clear();
	}

	/**
	 * 全てのサウンドの音量を変更する<br>
	 * MediaPlayerのサウンドのみが対象<br>
	 * 対象の全サウンドオブジェクトを取得し<br>
	 * サウンドオブジェクトの音量メソッドを呼び出す<br>
	 * @param vol 設定音量<br>
	 */
	public synchronized void SetVolume(float vol) {
		// Applies vol, as both left and right gain from 0.0 to 1.0, only to MediaPlayer objects
		// already in the map. A null record ends the loop instead of skipping it.
		int max = SoundTable.soundTable.length;
		for (int i = 0; i < max; i++) {
			SoundTable.SoundRecord soundRecord = SoundTable.soundTable[i];
			if (soundRecord == null) {
				break;
			}
			Integer key = i;
			SoundObject soundObject = soundObjectTable.get(key);
			if (IsMediaPlayer(i ) == true) {	//MediaPlayerの場合
		    	//MediaPlayerを取得できたか
		    	if (soundObject != null) {
		    		soundObject.setVolume(vol);
		    	}
			}
		}
	}

	/**
	 * BGMの音量を変更する<br>
	 * MediaPlayerのサウンドのみが対象<br>
	 * 対象のBGMサウンドオブジェクトを取得し<br>
	 * サウンドオブジェクトの音量メソッドを呼び出す<br>
	 * @param vol 設定音量<br>
	 */
	public synchronized void SetBgmVolume(float vol) {
		int max = SoundTable.soundTable.length;
		// 1 + 4 = 5, so rows 0 to 4 are treated as BGM, matching the five BGM rows at the top of
		// the table. The bound is capped at the table length.
		int bgme = SoundTable.CODE_MP_BGM + SoundTable.CODE_SP_BGM;
		if (bgme > max) {
			bgme = max;
		}
		for (int i = 0; i < bgme; i++) {
			SoundTable.SoundRecord soundRecord = SoundTable.soundTable[i];
			if (soundRecord == null) {
				break;
			}
			Integer key = i;
			SoundObject soundObject = soundObjectTable.get(key);
			
			if (IsMediaPlayer(i ) == true) {//MediaPlayerの場合
		    	//MediaPlayerを取得できたか
		    	if (soundObject != null) {
		    		soundObject.setVolume(vol);
		    	}
			}
		}
	}

	/**
	 * SEの音量を変更する<br>
	 * MediaPlayerのサウンドのみが対象<br>
	 * 対象のSEサウンドオブジェクトを取得し<br>
	 * サウンドオブジェクトの音量メソッドを呼び出す<br>
	 * @param vol 設定音量<br>
	 */
	public synchronized void SetSeVolume(float vol) {
		int max = SoundTable.soundTable.length;
		// Starts at the same sum, 5, so every later row is treated as SE, jingles included.
		int bgme = SoundTable.CODE_MP_BGM + SoundTable.CODE_SP_BGM;
		for (int i = bgme; i < max; i++) {
			SoundTable.SoundRecord soundRecord = SoundTable.soundTable[i];
			if (soundRecord == null) {
				break;
			}
			Integer key = i;
			SoundObject soundObject = soundObjectTable.get(key);
			
			if (IsMediaPlayer(i ) == true) {//MediaPlayerの場合
		    	//MediaPlayerを取得できたか
		    	if (soundObject != null) {
		    		soundObject.setVolume(vol);
		    	}
			}
		}
	}
	
	/**
     * テーブル要素のコードからMediaPlayerサウンドかSoundPoolサウンドかを判定する<br>
     * @param te 問い合わせ（種類）を行うサウンドテーブル要素<br>
     * @return 種類がMediaPlayersoundか否かの判定で返す<br>
     */
	public synchronized boolean IsMediaPlayer(int te) {
		// te is not range-checked here; every caller in this class has already bounded it by the
		// table length. Only codes 1 to 3 return true, so SoundPool codes and the -1 row return
		// false.
		SoundTable.SoundRecord soundRecord = SoundTable.soundTable[te];
		if (soundRecord == null) {
			return false;
		}
		int code = soundRecord.code;
		if (code == SoundTable.CODE_MP_BGM
				|| code == SoundTable.CODE_MP_SE
				|| code == SoundTable.CODE_MP_JING) {
			return true;
		} else {
			return false;
		}
	}

}
