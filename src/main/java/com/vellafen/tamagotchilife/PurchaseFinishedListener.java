/*
 * Billing callback for a finished purchase. Every result is logged. Only a failure makes the
 * activity show the network_error string and then call onFocusChanged(false); a successful
 * purchase gets no further handling in this method.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.billing.BillingResult;
import com.vellafen.billing.OnPurchaseFinishedListener;
import com.vellafen.billing.Purchase;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {
	final SampleGameActivity activity;
	
	PurchaseFinishedListener(final SampleGameActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onPurchaseFinished(final BillingResult result, final Purchase purchase)  {
        Logger.debug("TamagotchiMainActivity", "Purchase finished: " + result + ", purchase: "
                + purchase);
        if (result.isFailure()) {
        	activity.showError(activity.getString(R.string.network_error));
        	activity.onFocusChanged(false);
        }
   	}
}
