/*
 * A queued billing operation that launches the Play subscription purchase screen for one SKU, or
 * replaces the old SKUs with it when oldSkus is non-empty. It runs the helper's purchase-flow
 * steps inline: setup checks, building the buy intent, checking the response code and starting the
 * intent sender. Every failure path ends the helper's async flag and reports a BillingResult to
 * the same listener. That listener queues a subscription update, releases the queue and hands the
 * purchase result to the caller.
 */
package com.lorrafen.whispar.android.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.common.base.Charsets;
import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.billing.BillingResult;
import com.lorrafen.whispar.android.billing.InAppBillingHelper;

import java.util.List;

public final class PurchaseFlowOperation implements BillingManager.BillingOperation {
	final BillingManager billingManager;
	final Activity activity;
	final String sku;
	final List oldSkus;
	final ResultCallback callback;

	/**
	 * oldSkus null or empty means a new purchase or re-signup; otherwise it lists the
	 * subscriptions being replaced.
	 */
	public PurchaseFlowOperation(BillingManager billingManager, Activity activity, String sku, List oldSkus, ResultCallback resultCallback) {
		this.billingManager = billingManager;
		this.activity = activity;
		this.sku = sku;
		this.oldSkus = oldSkus;
		callback = resultCallback;
	}

	@Override
	public final void execute(final BillingManager.CompletionCallback completion)
			throws InAppBillingHelper.BillingException {
		InAppBillingHelper helper = billingManager.iabHelper;
		Activity activity = this.activity;
		String sku = this.sku;
		List oldSkus = this.oldSkus;
		InAppBillingHelper.PurchaseFinishedListener purchaseListener = new InAppBillingHelper.PurchaseFinishedListener() {
			
			@Override
			public void onPurchaseFinished(BillingResult result) {
				// Enqueued while this operation still holds the queue, so the update runs only
				// after completion.onComplete below removes this operation. Its failure is only
				// logged; the caller receives the purchase result.
				billingManager.updateSubscription(new MainThreadSubject<BillingManager.SubscriptionResult>() {

					@Override
					public void onEvent(BillingManager.SubscriptionResult result) {
						if(!result.success)
						{
							BillingManager.LOG.debug("Updating subscription state failed");
						}
					}

				});

				completion.onComplete();
				callback.deliver(result);
			}
		};

		// The developer payload is the MD5 hex of the UTF-8 profile key, not the raw key.
		String extraData = billingManager.userSession.context.getProfile().getKey();
		
		String extraDataToken = com.google.common.hash.Hashing.md5().newHasher().putString(extraData, Charsets.UTF_8).hash().toString();

        helper.checkNotDisposed();
        helper.checkSetupDone("launchPurchaseFlow");
        // Each early return below must call flagEndAsync, or the helper stays marked busy for the
        // next flow.
        helper.flagStartAsync("launchPurchaseFlow");
        if ("subs".equals("subs") && !helper.subscriptionsSupported) {
            BillingResult r = new BillingResult(-1009, "Subscriptions are not available.");
            helper.flagEndAsync();
            purchaseListener.onPurchaseFinished(r);
            return;
        }

        try {
            helper.logDebug("Constructing buy intent for " + sku + ", item type: subs");
            Bundle buyIntentBundle = null;

            // The first argument is the billing API version: 3 for a plain buy, 5 for
            // getBuyIntentToReplaceSkus.
            if (oldSkus == null || oldSkus.isEmpty()) {
                // Purchasing a new item or subscription re-signup
            	buyIntentBundle = helper.billingService.getBuyIntent(3, helper.context.getPackageName(), sku, "subs", extraDataToken);
            } else {
                // Subscription upgrade/downgrade
                if (!helper.subscriptionUpdateSupported) {
                    BillingResult r = new BillingResult(-1011, "Subscription updates are not available.");
                    helper.flagEndAsync();
                    purchaseListener.onPurchaseFinished(r);
                    return;
                }
                buyIntentBundle = helper.billingService.getBuyIntentToReplaceSkus(5, helper.context.getPackageName(),
                        oldSkus, sku, "subs", extraDataToken);
            }
            int response = helper.getResponseCodeFromBundle(buyIntentBundle);
            // 0 is the Play billing OK code; any other code is passed on to the listener as a
            // failed result.
            if (response != 0) {
                helper.logError("Unable to buy item, Error response: " + InAppBillingHelper.getResponseDesc(response));
                helper.flagEndAsync();
                BillingResult result = new BillingResult(response, "Unable to buy item");
                purchaseListener.onPurchaseFinished(result);
                return;
            }

            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            helper.logDebug("Launching buy intent for " + sku + ". Request code: 10001");
            // The helper keeps the listener, request code 10001 and item type for the activity
            // result. The operation stays at the queue head until that stored listener is called.
            helper.requestCode = 10001;
            helper.purchaseListener = purchaseListener;
            helper.purchasingItemType = "subs";
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                    10001, new Intent(), 0, 0, 0);
        }
        catch (IntentSender.SendIntentException e) {
            helper.logError("SendIntentException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            helper.flagEndAsync();
            BillingResult result = new BillingResult(-1004, "Failed to send intent.");
            purchaseListener.onPurchaseFinished(result);
        }
        catch (RemoteException e) {
            helper.logError("RemoteException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            helper.flagEndAsync();
            BillingResult result = new BillingResult(-1001, "Remote exception while starting purchase flow");
            purchaseListener.onPurchaseFinished(result);
        }
	}
}
