/*
 * Inventory query callback with an empty body. A failed query is neither logged nor reported to
 * the activity that the constructor stores.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.billing.BillingResult;
import com.vellafen.billing.Inventory;
import com.vellafen.billing.OnQueryFinishedListener;

class QueryFinishedListener implements OnQueryFinishedListener {
	final SampleGameActivity activity;
	
	QueryFinishedListener(final SampleGameActivity activity) {
		this.activity=activity;
	}

	// The query result is not used.
	@Override
	public void onQueryFinished(final BillingResult result, final Inventory info) {
	}
}
