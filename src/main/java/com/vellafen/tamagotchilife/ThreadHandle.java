package com.vellafen.tamagotchilife;

/**
 * One entry of the activity's threadList.
 */
class ThreadHandle {
	final Thread thread;

	ThreadHandle(final Thread thread) {
		this.thread = thread;
	}
}
