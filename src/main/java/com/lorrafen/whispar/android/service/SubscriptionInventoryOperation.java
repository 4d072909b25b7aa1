/*
 * A queued operation that queries the billing inventory for three fixed subscription SKUs and
 * passes the raw BillingResult and Inventory to the caller as a PurchaseResult. It releases the
 * queue before delivering, so the next operation may already be running when the caller gets the
 * result.
 */
package com.lorrafen.whispar.android.service;

import java.util.Arrays;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.billing.BillingResult;
import com.lorrafen.whispar.android.billing.Inventory;
import com.lorrafen.whispar.android.billing.InAppBillingHelper;

public final class SubscriptionInventoryOperation implements BillingManager.BillingOperation {
	final BillingManager billingManager;
	final ResultCallback callback;

	public SubscriptionInventoryOperation(BillingManager billingManager,
			ResultCallback<BillingManager.PurchaseResult> resultCallback) {
		this.billingManager = billingManager;
		callback = resultCallback;
	}

	@Override
	public final void execute(
			final BillingManager.CompletionCallback completion)
			throws InAppBillingHelper.BillingException {
		// The first argument is true and the SKU list is fixed; to offer another plan, its SKU
		// must be added here.
		billingManager.iabHelper
				.queryInventoryAsync(
						true,
						Arrays.asList("sub_basic_1", "sub_basic_3",
								"sub_basic_6"),
						new InAppBillingHelper.QueryInventoryListener() {

							@Override
							public void onQueryInventoryFinished(
									BillingResult result, Inventory inventory) {
								completion.onComplete();
								callback.deliver(new BillingManager.PurchaseResult(
										result, inventory));
							}
						});
	}
}
