/*
 * Stand-in for the billing library, which is not part of this repository. It holds only the
 * members that the game's listeners call, and nothing in it reports a purchase.
 */
package com.vellafen.billing;

public class BillingResult {
	public static final int RESPONSE_OK = 0;

	private final int response;

	public BillingResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		return response == RESPONSE_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
