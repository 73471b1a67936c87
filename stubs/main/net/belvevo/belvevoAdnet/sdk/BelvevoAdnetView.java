/*
 * Stand-in for the ad SDK's banner view: the ad server can't be reached here, so it shows a plain
 * solid placeholder where the ad would be.
 */
package net.belvevo.belvevoAdnet.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BelvevoAdnetView extends View {

	public BelvevoAdnetView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
	}

	/** Ends the banner: it shows no more. */
	public void destroy() {
		setVisibility(View.GONE);
	}
}
