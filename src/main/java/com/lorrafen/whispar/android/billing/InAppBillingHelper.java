/*
 * Wraps the Play billing service for subscriptions. The service connection fills billingService,
 * the two support flags and setupDone. After that, queryInventoryAsync reads owned subscriptions,
 * and optionally product details, on a worker thread and posts the result to the main thread.
 * handleActivityResult turns the purchase screen's result into a BillingResult for the waiting
 * listener. asyncInProgress and asyncOperation allow one async operation at a time: flagStartAsync
 * throws while one is running, and flagEndAsync must be called when it ends.
 */
package com.lorrafen.whispar.android.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Talks to the Google Play billing service (API 3, and 5 to replace a subscription) about
 * subscriptions. BillingManager binds it to the service through InAppBillingHelper$1,
 * PurchaseFlowOperation starts purchases on billingService, and the purchase screen's result comes
 * back through handleActivityResult. One asynchronous operation runs at a time.
 */
public class InAppBillingHelper {

	private static final Logger LOG = LoggerFactory.getLogger(InAppBillingHelper.class);

	/**
	 * Supplies the package name sent with every service call.
	 */
	public final Context context;
	/**
	 * Null before setup and again after a disconnect.
	 */
	public IInAppBillingService billingService;
	public ServiceConnection serviceConnection;
	/**
	 * Together with a null billingService, a true value means the service was lost after setup.
	 */
	public boolean setupDone;
	public boolean subscriptionsSupported;
	public boolean subscriptionUpdateSupported;

	/**
	 * Not synchronized; queryInventoryAsync clears the flag through the main-thread handler, not
	 * from its worker thread.
	 */
	private boolean asyncInProgress;
	/**
	 * Empty while idle; used only in log and exception messages.
	 */
	private String asyncOperation = "";

	/**
	 * The purchase flow in progress: its request code, listener and item type.
	 */
	public int requestCode;
	/**
	 * Cleared by handleActivityResult before the listener is called, so each purchase result is
	 * delivered at most once.
	 */
	public PurchaseFinishedListener purchaseListener;
	public String purchasingItemType;

	/**
	 * Tied to the main looper, so posted listener callbacks run on the UI thread whichever thread
	 * posts them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @param base64PublicKey the app's key in the store; the purchases are checked by the server they
	 *        are sent to, with their signature
	 */
	public InAppBillingHelper(Context context, String base64PublicKey) {
		this.context = context;
	}

	public static class BillingException extends Exception {
		/**
		 * Carries the whole BillingResult so queryInventoryAsync can pass the original code on to
		 * its listener.
		 */
		final BillingResult result;

		BillingException(BillingResult result) {
			super(result.message);
			this.result = result;
		}
	}

	public interface SetupFinishedListener {
		void onSetupFinished(BillingResult result);
	}

	public interface QueryInventoryListener {
		void onQueryInventoryFinished(BillingResult result, Inventory inventory);
	}

	public interface PurchaseFinishedListener {
		void onPurchaseFinished(BillingResult result);
	}

	/**
	 * A helper whose service went away after setup cannot be used any more.
	 */
	public void checkNotDisposed() {
		// Before setup billingService is also null, but setupDone is false, so this check passes
		// and checkSetupDone reports the problem instead.
		if (setupDone && billingService == null) {
			throw new IllegalStateException("The billing service was disconnected, so the helper cannot be used.");
		}
	}

	public void checkSetupDone(String operation) {
		if (!setupDone) {
			logError("Illegal state for operation (" + operation + "): billing helper is not set up.");
			throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
		}
	}

	public void flagStartAsync(String operation) {
		// Throws without changing any state, so the operation already running keeps its name and
		// flag.
		if (asyncInProgress) {
			throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation ("
					+ asyncOperation + ") is in progress.");
		}
		asyncOperation = operation;
		asyncInProgress = true;
		logDebug("Starting async operation: " + operation);
	}

	public void flagEndAsync() {
		logDebug("Ending async operation: " + asyncOperation);
		// Safe to call while idle; it just resets to the idle state.
		asyncOperation = "";
		asyncInProgress = false;
	}

	public void logDebug(String message) {
		LOG.debug(message);
	}

	public void logError(String message) {
		LOG.error("In-app billing error: " + message);
	}

	/**
	 * A bundle without a response code means success.
	 */
	public int getResponseCodeFromBundle(Bundle bundle) {
		// Reading through Bundle.get and Number accepts both Integer and Long codes; a value of
		// any other type throws ClassCastException.
		Object code = bundle.get("RESPONSE_CODE");
		return code == null ? 0 : ((Number) code).intValue();
	}

	public static String getResponseDesc(int code) {
		// The array index equals the code: 7 gives "7:Item Already Owned", while 9 or a helper
		// code such as -1005 gives "9:Unknown" or "-1005:Unknown".
		String[] descriptions = "0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");
		return code >= 0 && code < descriptions.length ? descriptions[code] : code + ":Unknown";
	}

	/**
	 * Queries the owned subscriptions and, with querySkuDetails, the details of the given products on
	 * a background thread. The listener is called on the main thread.
	 */
	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus, final QueryInventoryListener listener) {
		// The checks run on the caller's thread before the flag is set, so a failing check leaves
		// no operation marked as running.
		checkNotDisposed();
		checkSetupDone("queryInventory");
		flagStartAsync("refresh inventory");
		// The service calls block, so they run on a named worker thread instead of the main
		// thread.
		new Thread(() -> {
			BillingResult result = new BillingResult(0, "Inventory refresh successful.");
			Inventory inventory = null;
			try {
				inventory = queryInventory(querySkuDetails, moreSkus);
			} catch (BillingException e) {
				// queryInventory has already wrapped a RemoteException or JSONException as a
				// BillingException; in that case inventory stays null.
				result = e.result;
			}
			// These copies are effectively final, so the lambda below can capture them.
			BillingResult finalResult = result;
			Inventory finalInventory = inventory;
			handler.post(() -> {
				// The flag is cleared before the listener runs, so the listener may start the next
				// async operation.
				flagEndAsync();
				listener.onQueryInventoryFinished(finalResult, finalInventory);
			});
		}, "inventory").start();
	}

	Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws BillingException {
		Inventory inventory = new Inventory();
		try {
			String continuationToken = null;
			// Pages through owned subscriptions: each reply may carry INAPP_CONTINUATION_TOKEN,
			// which is sent with the next request until the token is null or empty.
			do {
				Bundle owned = billingService.getPurchases(3, context.getPackageName(), "subs", continuationToken);
				checkResponse(owned, "Error refreshing inventory (querying owned subscriptions).");
				ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				// The two lists are parallel: entry i of the signature list belongs to entry i of
				// the purchase-data list.
				for (int i = 0; i < data.size(); i++) {
					Purchase purchase = new Purchase("subs", data.get(i), signatures.get(i));
					// Keyed by SKU, so a later purchase with the same SKU replaces an earlier one.
					inventory.purchaseMap.put(purchase.sku, purchase);
				}
				continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
			} while (!TextUtils.isEmpty(continuationToken));

			// Details are requested only when asked for and at least one SKU is given; otherwise
			// no details call is made.
			if (querySkuDetails && moreSkus != null && !moreSkus.isEmpty()) {
				Bundle query = new Bundle();
				// The SKU list is copied because putStringArrayList requires an ArrayList.
				query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(moreSkus));
				Bundle details = billingService.getSkuDetails(3, context.getPackageName(), "subs", query);
				checkResponse(details, "Error refreshing inventory (querying prices of items).");
				for (String json : details.getStringArrayList("DETAILS_LIST")) {
					SkuInfo info = new SkuInfo(json);
					inventory.skuMap.put(info.sku, info);
				}
			}
		} catch (RemoteException e) {
			// -1001 and -1002 are the helper's own codes for a remote failure and for a parse
			// failure.
			throw new BillingException(new BillingResult(-1001, "Remote exception while refreshing inventory."));
		} catch (JSONException e) {
			throw new BillingException(new BillingResult(-1002, "Error parsing JSON response while refreshing inventory."));
		}
		return inventory;
	}

	private void checkResponse(Bundle bundle, String message) throws BillingException {
		int response = getResponseCodeFromBundle(bundle);
		// Logs the readable description but keeps the raw code in the result, so callers can
		// compare it.
		if (response != 0) {
			logError(message + " " + getResponseDesc(response));
			throw new BillingException(new BillingResult(response, message));
		}
	}

	/**
	 * Hands the result of the purchase screen to the waiting purchase listener.
	 *
	 * @return whether the result belonged to the purchase flow
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with a different request code, or one that arrives when no purchase is waiting,
		// is left to the caller.
		if (requestCode != this.requestCode || purchaseListener == null) {
			return false;
		}
		checkNotDisposed();
		checkSetupDone("handleActivityResult");
		// The flag is cleared before the result is examined, so every outcome ends the purchase
		// operation.
		flagEndAsync();

		BillingResult result;
		// Missing extras count as response 0; for example, RESULT_OK with code 7 in the extras
		// gives BillingResult(7, "Problem purchasing item.").
		int response = data == null || data.getExtras() == null ? 0 : getResponseCodeFromBundle(data.getExtras());
		// Null data takes precedence over resultCode: even RESULT_CANCELED with null data reports
		// -1002.
		if (data == null) {
			result = new BillingResult(-1002, "Null data in purchase result.");
		} else if (resultCode == Activity.RESULT_OK && response == 0) {
			logDebug("Successful purchase of a " + purchasingItemType + " item.");
			result = new BillingResult(0, "Success");
		} else if (resultCode == Activity.RESULT_OK) {
			result = new BillingResult(response, "Problem purchasing item.");
		} else if (resultCode == Activity.RESULT_CANCELED) {
			result = new BillingResult(-1005, "User canceled.");
		} else {
			result = new BillingResult(-1006, "Unknown purchase response.");
		}
		// Cleared before the call so the listener can start a new purchase, and a repeated result
		// for the same request returns false.
		PurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		listener.onPurchaseFinished(result);
		return true;
	}
}
