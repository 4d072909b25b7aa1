package com.lorrafen.whispar.android.billing;

/**
 * Outcome of a billing call: the Play response code (0 is success, negative codes are the helper's
 * own errors) and a message.
 */
public final class BillingResult {

	public final int response;
	public final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
