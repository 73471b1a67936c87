package com.vellafen.tamagotchilife;

/**
 * The Java side of the native game engine. The engine calls back through the listener that
 * setListener keeps.
 */
public class SampleGameNatives {
	static {
		System.loadLibrary("game");
	}

	static GameCallbacks listener = null;

	public static void setListener(GameCallbacks callbacks) {
		listener = callbacks;
	}

	public static boolean OnSendFacebook() {
		return listener.OnSendFacebook();
	}

	/** Starts the engine on a surface of this size. */
	public static native void GameInit(int width, int height);

	/** Steps the engine one frame. */
	public static native void GameStep();

	/** Runs the body of the background thread that OnThreadCreate made. */
	public static native void GameThreadMain(int threadId, int lifeTime);

	public static native void GameSetAppRequest(int request);

	public static native void TMGCmakeAlarmInfoData();

	public static native void GameTerm();

	public static native void GameInputSetTouches(int action, int x0, int y0, int x1, int y1);

	public static native int GameGetPart();
}
