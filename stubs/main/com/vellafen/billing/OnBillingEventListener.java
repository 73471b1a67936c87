/*
 * Stand-in for the billing library, which is not part of this repository. It holds only the
 * members that the game's listeners call, and nothing in it reports a purchase.
 */
package com.vellafen.billing;

public interface OnBillingEventListener {
}
