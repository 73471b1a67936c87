/*
 * Holds the activity for billing events and declares nothing beyond its constructor.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.billing.OnBillingEventListener;

class BillingEventListener implements OnBillingEventListener {
	final SampleGameActivity activity;

	BillingEventListener(final SampleGameActivity activity) {
		this.activity = activity;
	}
}
