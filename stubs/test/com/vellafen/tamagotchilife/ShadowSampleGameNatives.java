/*
 * Stand-in for the native game engine (libgame), which can't be had here: a Robolectric shadow of
 * SampleGameNatives, listed in robolectric.properties. Each native keeps what it was given.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.tamagotchilife.tmgc.AlarmScheduler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(SampleGameNatives.class)
public class ShadowSampleGameNatives {
	public static int width;
	public static int height;
	public static int frames;
	public static int threadId;
	public static int lifeTime;
	public static List<Integer> requests = new ArrayList<Integer>();
	public static List<int[]> touches = new ArrayList<int[]>();
	public static boolean terminated;
	/** The part of the game the engine is in; 0 is the title. */
	public static int part;
	/** The 7-byte alarm entries that TMGCmakeAlarmInfoData writes. */
	public static List<byte[]> alarmEntries = new ArrayList<byte[]>();

	/** Forgets all that the engine was given. */
	public static void reset() {
		width = height = frames = threadId = lifeTime = part = 0;
		requests.clear();
		touches.clear();
		terminated = false;
		alarmEntries.clear();
	}

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected static void GameInit(int w, int h) {
		width = w;
		height = h;
	}

	@Implementation
	protected static void GameStep() {
		frames++;
	}

	@Implementation
	protected static synchronized void GameThreadMain(int id, int life) {
		threadId = id;
		lifeTime = life;
	}

	@Implementation
	protected static void GameSetAppRequest(int request) {
		requests.add(request);
	}

	@Implementation
	protected static void TMGCmakeAlarmInfoData() {
		if (alarmEntries.isEmpty()) {
			return;
		}
		byte[] data = new byte[alarmEntries.size() * 7];
		for (int i = 0; i < alarmEntries.size(); i++) {
			System.arraycopy(alarmEntries.get(i), 0, data, i * 7, 7);
		}
		SampleGameNatives.listener.OnWriteGameData(AlarmScheduler.infoFileName, data);
	}

	@Implementation
	protected static void GameTerm() {
		terminated = true;
	}

	@Implementation
	protected static void GameInputSetTouches(int action, int x0, int y0, int x1, int y1) {
		touches.add(new int[] { action, x0, y0, x1, y1 });
	}

	@Implementation
	protected static int GameGetPart() {
		return part;
	}
}
