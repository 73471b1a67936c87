/*
 * Wraps one MediaPlayer for one raw resource and tracks started, paused and looping, so playback
 * can stop and pick up where it left off. load releases any old MediaPlayer and creates a new one
 * from the given context, and the constructor runs it. play starts playback, pause saves the
 * position, resume seeks back and restarts, stop pauses and rewinds, and release frees the
 * MediaPlayer. play, pause, resume, stop, release, setVolume and isPlaying catch exceptions and
 * print them with the resource name.
 */
package com.vellafen.tamagotchilife.sound;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;

public class SoundPlayer {
	
    private int soundPoolId;
	private String name;
    private int resourceId;
	private MediaPlayer mediaPlayer = null;
	/**
	 * True from play until stop or release. pause resets it to whether the MediaPlayer was still
	 * playing.
	 */
	private boolean started = false;
	private boolean looping = false;
    /**
     * Set only by a pause that found the MediaPlayer playing. Cleared by resume, stop, release and
     * play.
     */
    private boolean paused = false;
    /**
     * Position in milliseconds, saved by pause and sought back to by resume.
     */
    private int pausePosition;
    /**
     * Set to 600 each time play starts the MediaPlayer and reset to 0 by load.
     */
    public int timeout;
    /**
     * The stream that SoundPool.play returned; SoundManager stops, pauses and resumes it.
     */
    public int streamId;

	public SoundPlayer(final Context context, final int soundId){
		this.resourceId = soundId;
		load(context);
	}
	
	/**
	 * Sets the left and right channels to the same value, which MediaPlayer expects between 0.0
	 * and 1.0. Nothing happens when no MediaPlayer exists, for example after release.
	 */
	public synchronized void setVolume(final float vol) {
        try{
            if(isEnabled(this.resourceId) && mediaPlayer != null) {
    	        mediaPlayer.setVolume(vol, vol);
            }
        } catch(Exception e) {
            System.err.println("sound setVolume: " + this.name + " " + e.toString());
        }
	}

    public synchronized void setSoundPoolId(final int id) {
        this.soundPoolId = id;
    }
    public synchronized int getSoundPoolId() {
        return this.soundPoolId;
    }

	/**
	 * Asks the MediaPlayer only after play has set started. After release, started is false, so
	 * the null MediaPlayer is never touched.
	 */
	public synchronized boolean isPlaying() {
		boolean isPlaying = false;

        if(started){
            try{
                if(isEnabled(this.resourceId)){
                    isPlaying = mediaPlayer.isPlaying();
                }
            } catch(Exception e) {
                System.err.println("sound test: " + this.name + " " + e.toString());
            }
        }
        
		return isPlaying;
	}	
	
	public synchronized String getName(){
		return this.name;
	}

    /**
     * Always true whatever the ID, so every isEnabled test in this class takes the MediaPlayer
     * path.
     */
    public synchronized boolean isEnabled(final int resId) {
        return true;
    }

    /**
     * Not synchronized, unlike most methods here. It calls the synchronized release first, so the
     * old MediaPlayer is stopped and freed before the new one replaces it.
     */
    public void load(final Context context) {
        release();
		if(isEnabled(this.resourceId)){
			this.mediaPlayer = MediaPlayer.create(context, this.resourceId);
		}
		final Resources r = context.getResources();
		// The name is returned by getName and is included in the printed error messages.
		this.name = r.getResourceName(this.resourceId);
        this.timeout = 0;
	}

    public synchronized void pause(){
        if(started && !paused){
            try{
                // Refreshes started from the MediaPlayer, so a sound that has already ended on its
                // own is marked not started and is never marked paused.
                started = mediaPlayer.isPlaying();
                if(started){
                    if(isEnabled(this.resourceId)){
                        pausePosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.pause();
                    }
                    paused = true;
                }
            } catch(Exception e) {
                System.err.println("sound pause: " + this.name + " " + e.toString());
            }
        }
    }

	/**
	 * Nulls the field after releasing, so a second call only clears the flags.
	 */
	public synchronized void release() {
        try{
            if(isEnabled(this.resourceId) && mediaPlayer != null){
    		    mediaPlayer.stop();
    			mediaPlayer.release();
    			mediaPlayer = null;
            }
			started = false;
            paused = false;
        } catch(Exception e) {
            System.err.println("sound release: " + this.name + " " + e.toString());
        }
	}	
	
    public synchronized void resume(){
        if(started && paused){
            try{
                if(isEnabled(this.resourceId)){
                    // Seeking to the saved position before start continues playback from where
                    // pause left it. Looping is restored from the last play.
                    mediaPlayer.seekTo(pausePosition);
                    mediaPlayer.setLooping(looping);
                    mediaPlayer.start();
                }
                paused = false;
            } catch(Exception e) {
                System.err.println("sound resume: " + this.name + " " + e.toString());
            }
        }
    }

    public synchronized void stop(){
        if(started){
            try{
				started = false;
				paused = false;
                if(isEnabled(this.resourceId)){
                    // Pauses and rewinds instead of calling MediaPlayer.stop, which would need
                    // prepare before the next start, so the player stays ready for play.
                    if(mediaPlayer.isPlaying()) mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                }
            } catch(Exception e) {
                System.err.println("sound stop: " + this.name + " " + e.toString());
            }
        }
    }
    public synchronized void play(final boolean isLooping){
        // Ignored while paused; resume() or stop() must run first.
        if(!paused){
            try{
                if(isEnabled(this.resourceId)){
        		    mediaPlayer.setLooping(isLooping);
        		    mediaPlayer.start();
        		    pausePosition = mediaPlayer.getCurrentPosition();
    			    started = true;
    			    this.looping = isLooping;
                    paused = false;
                    this.timeout = 600;
			    } else {
                    started = true;
                    this.looping = isLooping;
                    paused = false;
                }
            } catch(Exception e) {
                System.err.println("sound play: " + this.name + " " + e.toString());
            }
        }
    }

}
