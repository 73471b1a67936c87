/*
 * Shows or hides the activity's m_adnetView according to the flag fixed at construction. Hiding
 * uses INVISIBLE rather than GONE, so the view keeps its place in the layout.
 */
package com.vellafen.tamagotchilife;

import android.view.View;

class VisibilityRunnable implements Runnable {
	final SampleGameActivity activity;
	private final boolean visible;
	
	VisibilityRunnable(final SampleGameActivity activity,final boolean visible) {
    	this.activity=activity;
    	this.visible = visible;
	}

	@Override
	public void run() {
	   	if(visible) {
	    	activity.m_adnetView.setVisibility(View.VISIBLE);
	    }
	    else {
	    	activity.m_adnetView.setVisibility(View.INVISIBLE);
	    }
	}
}
