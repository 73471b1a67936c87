/*
 * Stand-in for the ad SDK's options object: it keeps the values that the game gives it.
 */
package net.belvevo.belvevoAdnet.sdk;

import android.content.Context;

public class BelvevoAdnetOptions {
	private static BelvevoAdnetOptions options = null;

	int c;
	int b;

	/** The options object of this process. */
	public static synchronized BelvevoAdnetOptions getInstance(Context context) {
		if (options == null) {
			options = new BelvevoAdnetOptions();
		}
		return options;
	}

	public void C(int value) {
		c = value;
	}

	public void B(int value) {
		b = value;
	}
}
