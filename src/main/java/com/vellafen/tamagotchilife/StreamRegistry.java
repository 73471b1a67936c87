package com.vellafen.tamagotchilife;

import java.util.ArrayList;

/**
 * Keeps the streams that the engine opens. A stream's int handle is its index here.
 */
class StreamRegistry {
	final SampleGameActivity activity;
	private final ArrayList objects = new ArrayList();

	StreamRegistry(final SampleGameActivity activity) {
		this.activity = activity;
	}

	synchronized int register(Object object) {
		objects.add(object);
		return objects.size() - 1;
	}

	/** Throws for a handle that was never given out. */
	synchronized Object getObject(int handle) {
		return objects.get(handle);
	}
}
