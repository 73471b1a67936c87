package com.vellafen.tamagotchilife;

/**
 * Runs the engine's background thread body with the values that OnThreadCreate was given.
 */
class ThreadTask implements Runnable {
	final SampleGameActivity activity;
	private final int threadId;
	private final int lifeTime;

	ThreadTask(final SampleGameActivity activity, final int threadId, final int lifeTime) {
		this.activity = activity;
		this.threadId = threadId;
		this.lifeTime = lifeTime;
	}

	@Override
	public void run() {
		SampleGameNatives.GameThreadMain(threadId, lifeTime);
	}
}
