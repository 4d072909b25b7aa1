/*
 * Handles the server's reply to a subscription PUT from updateSubscription and turns it into a
 * SubscriptionResult. On success it stores a LocalSubscription marked OWN_ACCOUNT, replaces the
 * session context and computes the state from the returned subscription. The
 * "error.already_assigned" validation error on purchaseToken counts as success with OTHER_ACCOUNT.
 * Either stored record makes the next updateSubscription skip resending the same purchase, since
 * the signature hash then matches. Other validation errors and transport failures deliver a failed
 * result and store nothing, so the next update sends again.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.billing.Purchase;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.util.Md5Utils;

import java.util.Map;

final class SubscriptionSendCallback extends
		ApiResponseCallback<BillingManager.SubscriptionResponse> {

	final BillingManager billingManager;
	final Purchase purchase;
	final ResultCallback callback;

	SubscriptionSendCallback(BillingManager billingManager,
			Purchase existingPurchase, ResultCallback callback) {
		this.billingManager = billingManager;
		this.purchase = existingPurchase;
		this.callback = callback;
	}

	@Override
	public void onSuccess(BillingManager.SubscriptionResponse response) {
		if(response.isSuccess()) {
			BillingManager.LocalSubscription newLocal = new BillingManager.LocalSubscription();
			newLocal.signatureHash = Md5Utils.hashString(purchase.signature);
			newLocal.assignment = BillingManager.AccountAssignment.OWN_ACCOUNT;
			// Stored before the context update so the next update sees this purchase as already
			// sent.
			billingManager.preferences.putObject("lastSentSubscription", newLocal);
				
			billingManager.userSession.setContext(response.successData);
				
			// Uses the server's returned subscription rather than the one seen before sending.
			int resultState = BillingManager.getManageState(response.successData.getSubscription(), newLocal);							
			callback.deliver(new BillingManager.SubscriptionResult(resultState));	
				
				
		} else if(response.isValidationFailed()) {
			Map<String, String> errors = response.validationData.getFields();

			if(errors.containsKey("purchaseToken") && errors.get("purchaseToken").equals("error.already_assigned")) {
				BillingManager.LOG.debug("active subscription already assigned to a different whispar account, still treating it as success");
				
				BillingManager.LocalSubscription newLocal = new BillingManager.LocalSubscription();
				newLocal.signatureHash = Md5Utils.hashString(purchase.signature);
				newLocal.assignment = BillingManager.AccountAssignment.OTHER_ACCOUNT;
				billingManager.preferences.putObject("lastSentSubscription", newLocal);
				
				// Guarded because the session context may be null; getManageState then treats null
				// as no server subscription.
				SubscriptionDto outgoing = billingManager.userSession.context != null ? billingManager.userSession.context.getSubscription() : null;
				callback.deliver(new BillingManager.SubscriptionResult(BillingManager.getManageState(outgoing, newLocal)));
				
			} else {
				BillingManager.LOG.warn("Unexpected validation error while sending subscription to server: {}", response.validationData);
				callback.deliver(new BillingManager.SubscriptionResult());	
			}
		} else {
			BillingManager.LOG.debug("Connection or similar error while sending subscription to server");
			callback.deliver(new BillingManager.SubscriptionResult());	
		}	
	}

	
}
