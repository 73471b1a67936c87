/*
 * Billing callback for the end of a consume request: a failed result is shown to the player as an
 * error and a successful one is only logged. In both cases the activity's onSetupComplete and
 * onFocusChanged(false) run next.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.billing.BillingResult;
import com.vellafen.billing.OnConsumeFinishedListener;
import com.vellafen.billing.Purchase;

class ConsumeFinishedListener implements OnConsumeFinishedListener {
	final SampleGameActivity activity;
	
	ConsumeFinishedListener(final SampleGameActivity activity) {
    	this.activity=activity;
	}
	
	// Called when consumption is complete
	@Override
	public void onConsumeFinished(final Purchase purchase, final BillingResult result) {
        Logger.debug("TamagotchiMainActivity", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        if (!result.isSuccess()) {
           	activity.showError("Error while consuming: " + result);
        }
        else {
        	Logger.debug("TamagotchiMainActivity", "Consumption successful. Provisioning.");
       }
       // Runs on failure as well as success, so the activity leaves the consume flow even when
       // consumption failed.
       activity.onSetupComplete();
       activity.onFocusChanged(false);

       Logger.debug("TamagotchiMainActivity", "End consumption flow.");
   }
}
