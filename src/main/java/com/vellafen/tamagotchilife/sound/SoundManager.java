/*
 * Every public method is synchronized on the manager, and players maps a boxed row index to its
 * SoundPlayer. attach must run before any player is created, because a SoundPlayer loads its
 * resource from the stored context when it is built. Then preloadAll gives SoundPool rows their
 * players and samples, and play, pause, resume and stop act on one row index. pauseAll sets a flag
 * that turns play into a no-op until resumeAll clears it, and releaseAll frees every player and
 * the pool.
 */
package com.vellafen.tamagotchilife.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Plays the sounds in SoundTable.ENTRIES, addressed by array index. MUSIC, SE and JINGLE
 * entries each get their own MediaPlayer, created on first use. Other types play through one
 * shared SoundPool and only sound after preloadAll.
 */
public class SoundManager {
	
	public static final String TAG = "SoundManager";

	/**
	 * Set only by attach. A null context makes the first SoundPlayer construction fail, since
	 * SoundPlayer.load reads resources from it.
	 */
	private Context context;
	/**
	 * A raw map whose values are cast to SoundPlayer on every read. release(id) removes one key
	 * and releaseAll empties it.
	 */
	private volatile HashMap players = new HashMap();
	/**
	 * Created by the first preloadAll that reaches a SoundPool row, with 16 streams on
	 * STREAM_MUSIC. releaseAll sets it back to null.
	 */
	private SoundPool soundPool = null;
	/**
	 * Holds only the most recent ID returned by load; each player keeps its own ID through
	 * setSoundPoolId.
	 */
	private int soundPoolId;
    /**
     * Set by pauseAll and cleared by resumeAll; while it is true, play returns at once.
     */
    private boolean paused;

    
    public SoundManager(){
    	this.context = null;
        this.paused = false;
    }
    
    /**
     * SoundPool rows are left alone here, because play always starts their streams at volume 1.0.
     */
    public synchronized void setVolumeAll(final float vol) {
		final int count = SoundTable.ENTRIES.length;
		for(int i = 0; i < count; i++) {
    		// Stops at the first null row, so rows after a gap keep their volume. Only MediaPlayer-type
    		// players that already exist are changed.
    		if(SoundTable.ENTRIES[i] == null) break;
            final SoundPlayer player = (SoundPlayer)this.players.get(i);
            if(isMediaPlayerType(i)) {
            	if(player != null) player.setVolume(vol);
            }
        }
	}

    /**
     * Walks rows 0 to min(HEAD_COUNT, table length) minus 1. With HEAD_COUNT 5 that is the four
     * music rows plus the gameend SE in row 4.
     */
    public synchronized void setVolumeHead(final float vol) {
    	final int head = SoundTable.HEAD_COUNT;
    	final int count = SoundTable.ENTRIES.length;
		final int num = head > count ? count : head;
		for(int i = 0; i < num; i++) {
    		if(SoundTable.ENTRIES[i] == null) break;
            final SoundPlayer player = (SoundPlayer)this.players.get(i);
            if(isMediaPlayerType(i)) {
            	if(player != null) player.setVolume(vol);
            }
        }
	}

    /**
     * Walks from HEAD_COUNT to the end of the table, which is rows 5 to 16 today. Row 16's type of
     * -1 fails the MediaPlayer test, so it is skipped.
     */
    public synchronized void setVolumeTail(final float vol) {
    	final int head = SoundTable.HEAD_COUNT;
    	final int count = SoundTable.ENTRIES.length;
		for(int i = head; i < count; i++) {
    		if(SoundTable.ENTRIES[i] == null) break;
            final SoundPlayer player = (SoundPlayer)this.players.get(i);
            if(isMediaPlayerType(i)) {
            	if(player != null) player.setVolume(vol);
            }
        }
	}
	
    /**
     * With the current table only row 12 gets a player and a loaded sample. A row that already has
     * a player is left as it is, so a second call loads nothing new.
     */
    public synchronized void preloadAll(){
    	final int max = SoundTable.MAX_SOUNDS;
		final int count = SoundTable.ENTRIES.length;
    			
    	// Only rows 0 to 15 are considered, so row 16 is never preloaded. MediaPlayer types are skipped
    	// because they load lazily.
    	for(int index = 0; index < max; index++){

    		if(index >= count) break;

    		final SoundEntry entry = SoundTable.ENTRIES[index];
    		if(entry == null) continue;
            if(isMediaPlayerType(index)){
		   	 	continue;
		   	}
			// The pool is created only when a SoundPool row is reached.
			if(soundPool == null){
				soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
			 }
         	 SoundPlayer player = (SoundPlayer)players.get(index);
             if (player == null) {
            	final int soundId = entry.resourceId;
                player = new SoundPlayer(context, soundId);
            	players.put(index, player);

		        // SoundPool loads the sample in the background. The returned ID is stored on the
		        // player so play can start this sample later.
		        soundPoolId = soundPool.load(context, soundId, 1);
		        player.setSoundPoolId(soundPoolId);
            }
        }    	
    }

    /**
     * Removing keys inside the loop is harmless because the loop walks table indices, not the map.
     */
    public synchronized void unloadUnused() {
    	final int max = SoundTable.MAX_SOUNDS;
    	final int count = SoundTable.ENTRIES.length;
    	
    	for(int id = 0; id < max; id++){
    		
    		if(id >= count) break;
    		
    		final SoundEntry entry = SoundTable.ENTRIES[id];
    		if(entry == null) continue;
            // With the isMediaPlayerType test below, only idle SE and JINGLE players are freed.
            // They are recreated on their next use.
            if(entry.type == SoundTable.TYPE_MUSIC) continue;
             
            final SoundPlayer player = (SoundPlayer)this.players.get(id);
            if(player != null){
                if(isMediaPlayerType(id) && !player.isPlaying()){
                    release(id);
                }
            }
    	}
    }

    /**
     * Pauses every player in the map, then calls unloadUnused.
     */
    public synchronized void pauseAll() {
        this.paused = true;
    	final Set<Map.Entry<Integer, SoundPlayer>> s = this.players.entrySet();
        for (final Map.Entry<Integer, SoundPlayer> entry : s) {
            final SoundPlayer player = entry.getValue();
            if (player != null) player.pause();
        }
        // A MediaPlayer that has just been paused no longer reports that it is playing. So every
        // SE and JINGLE player paused above is released here, and only music and SoundPool rows
        // are left for resumeAll to resume.
        unloadUnused();
    }

    /**
     * Clears the flag first so play works again. SoundPlayer.resume acts only on a player that was
     * paused while started.
     */
    public synchronized void resumeAll(){
        this.paused = false;
    	Set<Map.Entry<Integer, SoundPlayer>> s = this.players.entrySet();
        for (final Map.Entry<Integer, SoundPlayer> entry : s) {
            final SoundPlayer p = entry.getValue();
            if(p != null) p.resume();
        }
    }

    /**
     * Leaves the paused flag unchanged, so after pauseAll, play stays disabled until resumeAll
     * runs.
     */
    public synchronized void stopAll() {
    	final Set<Map.Entry<Integer, SoundPlayer>> s = this.players.entrySet();
        for (final Map.Entry<Integer, SoundPlayer> entry : s) {
            final SoundPlayer p = entry.getValue();
            if(p != null) p.stop();
        }
    }

    /**
     * Stores the context for players created later and reloads every existing player from it.
     */
    public synchronized void attach(final Context con){
        this.context = con;
        updateContext(con);
    }

    /**
     * Each load releases the player's MediaPlayer and builds a new one from con, so started,
     * paused and position are lost. The stored context is not changed.
     */
    public synchronized void updateContext(final Context con){
        final Set<Map.Entry<Integer, SoundPlayer>> s = this.players.entrySet();
        for (final Map.Entry<Integer, SoundPlayer> entry : s) {
            final SoundPlayer p = entry.getValue();
            if(p != null) p.load(con);
        }
    }

    /**
     * Afterwards, SoundPool rows stay silent until preloadAll runs again, because play only uses
     * the pool for a row that has a player.
     */
    public synchronized void releaseAll(final Context con) {
    	final Set<Map.Entry<Integer, SoundPlayer>> s = this.players.entrySet();
        for (final Map.Entry<Integer, SoundPlayer> entry : s) {
            final SoundPlayer p = entry.getValue();
            if(p != null) p.release();
        }
        if(soundPool != null) {
        	soundPool.release();
        	soundPool = null;
        }
        this.players.clear();
    }

    /**
     * id must not be negative; an id at or past the table length, or a null row, returns without
     * any effect.
     */
    public  synchronized  void pause(final int id) {
        if (id >= SoundTable.ENTRIES.length) {
            return;
        }

        SoundPlayer player;
        SoundEntry entry = SoundTable.ENTRIES[id];
        if(entry == null) return;
        final Integer key = id;
        player = (SoundPlayer)this.players.get(key);
        final int soundId = entry.resourceId;
        if(isMediaPlayerType(id)){
            // MediaPlayer types create their player even just to pause it.
            if(player == null) {
                player = new SoundPlayer(this.context, soundId);
                this.players.put(key, player);
            }
            player.pause();
        } else if(player != null) {
        	player.pause();
        	soundPool.pause(player.streamId);
        }
	}

    /**
     * Works only from the map, so it frees the player of any row type. The row's SoundPool sample
     * is not unloaded.
     */
    public synchronized void release(final int id) {
        if (id >= SoundTable.ENTRIES.length) {
            return;
        }
        SoundPlayer player;
        SoundEntry entry = SoundTable.ENTRIES[id];
        final Integer key = id;
        player = (SoundPlayer)this.players.get(key);
        if(player != null){
            player.release();
            this.players.remove(key);
        }
	}

    public synchronized void resume(final int id) {
        if (id >= SoundTable.ENTRIES.length) {
            return;
        }

        SoundPlayer player;
        SoundEntry entry = SoundTable.ENTRIES[id];
        if(entry == null) return;
        final Integer key = id;
        player = (SoundPlayer)this.players.get(key);
        final int soundId = entry.resourceId;
        if(isMediaPlayerType(id)){
            if(player == null) {
                player = new SoundPlayer(this.context, soundId);
                this.players.put(key, player);
            }
            player.resume();
        } else if(player != null) {
        	player.resume();
        	soundPool.resume(player.streamId);
        }
	}

    /**
     * For a MediaPlayer row, SoundPlayer.stop rewinds to 0, so the next play starts from the
     * beginning.
     */
    public synchronized void stop(final int id){
        if (id >= SoundTable.ENTRIES.length) {
            return;
        }

        SoundPlayer player;
        SoundEntry entry = SoundTable.ENTRIES[id];
        if(entry == null) return;
        final Integer key = id;
        player = (SoundPlayer)this.players.get(key);
        final int soundId = entry.resourceId;
		if(isMediaPlayerType(id)){
            if(player == null) {
                player = new SoundPlayer(this.context, soundId);
                this.players.put(key, player);
            }
			player.stop();
		} else {
		   if(player != null){
		   	player.stop();
		   	soundPool.stop(player.streamId);
		   }
		}
	}

    /**
     * id must be within ENTRIES. A null row, or a type outside MUSIC, SE and JINGLE, gives false:
     * for example row 12 (VOICE) and row 16 (-1).
     */
    public synchronized boolean isMediaPlayerType(final int id) {
    	boolean res = false;
    	SoundEntry entry = SoundTable.ENTRIES[id];
    	if(entry != null){
	    	final int type = entry.type;
	    	if(type == SoundTable.TYPE_MUSIC ||
	    	   type == SoundTable.TYPE_SE ||
	    	   type == SoundTable.TYPE_JINGLE){
	    		res = true;
	    	}
    	}

        return res;
	}

    /**
     * Example: play(0) on a fresh manager creates the title player and loops it, because row 0's
     * loop is 1. play(12) before preloadAll does nothing, because the SoundPool branch needs an
     * existing player.
     */
    public synchronized void play(final int id){
    	if(paused) return;
        if (id >= SoundTable.ENTRIES.length) {
            return;
        }

        SoundPlayer player;
        SoundEntry entry = SoundTable.ENTRIES[id];
        if(entry == null) return;
        final Integer key = id;
        player = (SoundPlayer)this.players.get(key);
        final int soundId = entry.resourceId;
        if(isMediaPlayerType(id)){
            if(player == null) {
                player = new SoundPlayer(this.context, soundId);
                this.players.put(key, player);
            }
            player.play(entry.loop != 0);
        } else {
			boolean loop = false;
			if(entry.loop != 0){
   				loop = true;
   			}
           if(player != null){
           	player.play(loop);
           	int playLoop = 0;
           	if(loop){
           		// For SoundPool, -1 loops forever and 0 plays the sample once.
           		playLoop = -1;
           	}
           	// Kept on the player so pause, resume and stop for this row reach the stream; each new
           	// play overwrites it.
           	player.streamId = soundPool.play(player.getSoundPoolId(), 1.0f, 1.0f, 1, playLoop, 1.0f);
           }
		}
	}

    public synchronized boolean isPlaying(final int id) {
        boolean isPlaying = false;
        if (id >= SoundTable.ENTRIES.length) {
            return isPlaying;
        }

        SoundPlayer player;
        SoundEntry entry = SoundTable.ENTRIES[id];
        if(entry == null) return isPlaying;
        final Integer key = id;
        player = (SoundPlayer)this.players.get(key);
        final int soundId = entry.resourceId;
		// SoundPool sounds always report false.
		if(isMediaPlayerType(id)){
            // A query about a MediaPlayer row creates its player if there is none. A new player
            // has not been started, so the answer for it is false.
            if(player == null) {
                player = new SoundPlayer(this.context, soundId);
                this.players.put(key, player);
            }
			isPlaying = player.isPlaying();
		}

        return isPlaying;
	}

}
