/*
 * Queues Google Play in-app billing work and reconciles the device's subscription purchase with
 * the subscription the server holds. The constructor binds the billing helper to the Play billing
 * service. Only when that setup succeeds does ready become true and the queue start draining.
 * processQueue runs one BillingOperation at a time: it starts the head operation and waits for
 * that operation to call its CompletionCallback, which removes it and starts the next.
 * updateSubscription reads the local inventory and sends a purchase the server has not seen
 * through SubscriptionSendCallback; otherwise it derives a SubscriptionStatus with getManageState.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import at.lorrafen.t4d.shared.user.dto.AndroidSubscriptionRequest;
import at.lorrafen.t4d.shared.user.dto.base.ValidationErrorDto;
import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;
import at.lorrafen.t4d.shared.user.dto.configuration.PaymentTypeDto;
import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.billing.BillingResult;
import com.lorrafen.whispar.android.billing.Inventory;
import com.lorrafen.whispar.android.billing.InAppBillingHelper;
import com.lorrafen.whispar.android.billing.InAppBillingHelper$1;
import com.lorrafen.whispar.android.billing.Purchase;
import com.lorrafen.whispar.android.billing.PurchaseRefresher;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.Md5Utils;
import com.squareup.otto.Bus;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillingManager {
	
	/**
	 * Read for its context, whose subscription is compared with the local purchase;
	 * SubscriptionSendCallback replaces that context after a successful send.
	 */
	public AppContextManager userSession;
	
	/**
	 * Filled by member injection after the constructor returns, so the constructor must not use
	 * it; holds the "lastSentSubscription" record.
	 */
	@Inject
	KeyValueStore preferences;
	
	Bus eventBus;
	
	@Inject
	ApiCaller apiCaller;
	
	/**
	 * Static and package-visible so the operation and callback classes log through it too.
	 */
	static Logger LOG = LoggerFactory.getLogger(BillingManager.class);

	
	/**
	 * An operation holds the queue until it calls onComplete. It must call it exactly once, since
	 * each call removes the queue head; an operation that never calls it stalls every later one.
	 */
	public static interface BillingOperation {
		void execute(CompletionCallback c) throws InAppBillingHelper.BillingException;
	}
	
	public static interface CompletionCallback {
		void onComplete();
	}
	
	private PurchaseRefresher refresher;
	
	/**
	 * Stored in LocalSubscription.assignment: whether the server accepted the purchase for this
	 * user's account or reported it as already assigned elsewhere.
	 */
	public static final class AccountAssignment {
		private AccountAssignment() { }
		public static final int OWN_ACCOUNT = 1;
		public static final int OTHER_ACCOUNT = 2;
	}
	
	/**
	 * Every value here is a possible return of getManageState and is delivered in
	 * SubscriptionResult.state.
	 */
	public static final class SubscriptionStatus {
		private SubscriptionStatus() { }
		
		public static final int CAN_BUY = 1;
		public static final int ASSIGNED_TO_OTHER_ACCOUNT = 2;
		public static final int MANAGEABLE = 3;
		public static final int BOUGHT_ON_OTHER_GOOGLE_ACCOUNT = 4;
		public static final int IOS = 5;
		public static final int FREE = 6;
		public static final int CANCELED = 7;
	}
	
	/**
	 * Persisted record of the last purchase reported to the server, keyed by the MD5 of the
	 * purchase signature so a later check can tell whether the current purchase was already sent.
	 */
	public static class LocalSubscription {
		public int assignment;
		public String signatureHash;
	}
	
	/**
	 * The head is the running operation; it is removed only by its CompletionCallback, not when it
	 * starts.
	 */
	private Queue<BillingOperation> pendingOperations;
	
	/**
	 * busy blocks a second operation while one runs; ready stays false until billing setup
	 * succeeds, so enqueued operations just wait.
	 */
	private boolean busy = false;
	private boolean ready = false;
	
	public InAppBillingHelper iabHelper;
	
	public BillingManager(final Context context, AppContextManager userSession, Bus eventBus) {
		this.userSession = userSession;
		this.eventBus = eventBus;
		
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5PhJ/KYaJ+6qnYW26bFkrS39jcAbhK+6oAday3MnkAkrGHBBKe8WUrLTiRkvQe4vMOVrmmktsTlylzpz6RwQ5vqVHDdPXV46scpIcxgLGPiRRtrzEth80WAy/xITgwlfEws8808fmC5V7QU8Na7tOy0RqtN5v9CmQG73ITTz2Ox+RX4cSxA3MlGurTMehoVHBjL6HkL5F+vFcBxHaHzsK37sIl8BtqYrVRGrz2JFzyqEsfDi2ICKvo2g61USYoOCiqDdmuJshm9fKJLshz9/t8WAK/co8PGToNlg5KjM/FzZMGx2TB7lfqsGDe7GepzRnXHEzGYXW7dQGdVHvlnK+wIDAQAB";
		this.iabHelper = new InAppBillingHelper(context, base64EncodedPublicKey);
		
		this.pendingOperations = new LinkedList<BillingManager.BillingOperation>();
		
		InAppBillingHelper helper = this.iabHelper;
		// On success this marks the manager ready, starts a purchase refresh and drains any
		// operations queued before setup finished. On failure, ready stays false and queued
		// operations never run.
		InAppBillingHelper.SetupFinishedListener listener = new InAppBillingHelper.SetupFinishedListener() {
			
			@Override
			public void onSetupFinished(BillingResult result) {
				if (!result.isFailure() && iabHelper != null) {
					ready = true;
					refresher = new PurchaseRefresher(context);
					refresher.run();
					processQueue();
				}
			}
		};
		
		// bind to the Google Play billing service; the listener is notified when setup finishes
		helper.checkNotDisposed();
		// Setup may run only once per helper instance.
		if (helper.setupDone) {
			throw new IllegalStateException("IAB helper is already set up.");
		}
		helper.logDebug("Starting in-app billing setup.");
		helper.serviceConnection = new InAppBillingHelper$1(helper, listener);
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		List<ResolveInfo> services = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
		// Binds only if a Play billing service resolves for the intent; otherwise the listener is
		// told of failure synchronously, inside this constructor.
		if (services != null && !services.isEmpty()) {
			helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
		} else {
			listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
		}
		
		// Registered last, after billing setup has been started.
		eventBus.register(this);
	}
	
	/**
	 * success is true only through the state constructor; the no-argument form signals failure
	 * with state left at 0.
	 */
	public static final class SubscriptionResult {
		public int state;
		public boolean success = false;
		
		public SubscriptionResult(int state) {
			this.success = true;
			this.state = state;
		}
		
		public SubscriptionResult() {
			// failed
		}
	}
	
	public static final class PurchaseResult
	{
		public BillingResult result;
		public Inventory inventory;
		
		public PurchaseResult(BillingResult result, Inventory inventory) {
			this.result = result;
			this.inventory = inventory;
		}
	}
	
	public static final class SubscriptionResponse extends ApiResponse<ContextDto, ValidationErrorDto> { }

	/**
	 * Runs as a queued operation so it never overlaps a purchase flow or another inventory query.
	 */
	public final void updateSubscription(final ResultCallback<SubscriptionResult> callback) {
		enqueue(new BillingOperation() {
			@Override
			public void execute(final CompletionCallback completion) throws InAppBillingHelper.BillingException
			{
				iabHelper.queryInventoryAsync(false, null, new InAppBillingHelper.QueryInventoryListener() {
					
					@Override
					public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
						// Releases the queue before handling the result, so the next operation may
						// start before the callback below is delivered.
						completion.onComplete();
						if(result.isSuccess()) {
							Purchase existingPurchase = null;
							List<String> existingSubscriptions = inventory.getSkusOfType("subs");
							
							// Only the first owned subscription SKU is considered; with none,
							// existingPurchase stays null.
							if(existingSubscriptions.size() > 0) {
								String existingSub = existingSubscriptions.get(0);
								existingPurchase = inventory.purchaseMap.get(existingSub);
							}

							SubscriptionDto subscription = userSession.context.getSubscription();
							
							LocalSubscription outgoing = null;
							if(existingPurchase != null) { // there is a local purchase from the android market
								LocalSubscription lastSent = preferences.get("lastSentSubscription", LocalSubscription.class);
								// A matching signature hash means this exact purchase was already
								// reported, so the stored assignment is reused instead of sending
								// again.
								if(lastSent != null && lastSent.signatureHash.equals(Md5Utils.hashString(existingPurchase.signature))) {
									outgoing = lastSent;
								}
							}
							
							// Reached when there is a Play purchase but no stored record, or the
							// stored hash belongs to a different purchase.
							if(existingPurchase != null && outgoing == null) {
								// there's a google play subscription that has not been sent to the server yet or is outdated
								LOG.debug("Local subscription that has not been sent to the server -> send it now");
								
								AndroidSubscriptionRequest request = new AndroidSubscriptionRequest();
								request.setJsonOriginal(existingPurchase.originalJson);
								request.setSignature(existingPurchase.signature);
								
								ApiRequest apiRequest = new ApiRequest();
								apiRequest.method = ApiCaller.HttpMethod.PUT;
								apiRequest.path = "/api/subscription/android";
								apiRequest.body = request;
								// Completes asynchronously; SubscriptionSendCallback delivers the
								// result once the server answers.
								com.google.common.util.concurrent.Futures.addCallback(
									apiCaller.sendAndParse(apiRequest.bind(new SubscriptionResponse())),
									new SubscriptionSendCallback(BillingManager.this, existingPurchase, callback)
								);
							} else {
								LOG.debug("Figuring out manage state based on server subscription");
								// With no local purchase, outgoing is null, so only the server
								// subscription decides the state.
								callback.deliver(new SubscriptionResult(getManageState(subscription, outgoing)));
							}
						} else {
							LOG.debug("Error from IAB while updating subscription result: {}", result.message);
							callback.deliver(new SubscriptionResult());
						}
					}
				});
			}
		});
	}
	
	/**
	 * Decides purely from the server subscription and the local record. Example: server type
	 * ANDROID with auto-renew on and outgoing.assignment OWN_ACCOUNT gives MANAGEABLE. The same
	 * subscription with outgoing null gives BOUGHT_ON_OTHER_GOOGLE_ACCOUNT. No server subscription
	 * and an OTHER_ACCOUNT record gives ASSIGNED_TO_OTHER_ACCOUNT. A type other than IOS, ANDROID
	 * or FREE falls back to FREE.
	 */
	static int getManageState(SubscriptionDto subscription, LocalSubscription outgoing) {
		
		if(subscription == null) {			
			// no subscription on the server
			if(outgoing != null && outgoing.assignment == AccountAssignment.OTHER_ACCOUNT) {
				LOG.debug("The user has a local subscription which is assigned to a different whispar account. He can't buy a new one.");
				return SubscriptionStatus.ASSIGNED_TO_OTHER_ACCOUNT;
			} else {
				LOG.debug("The user has no subscription and can buy one");
				return SubscriptionStatus.CAN_BUY;
			}
		} else {
			if(subscription.getType().equals(PaymentTypeDto.IOS)) {
				LOG.debug("subscription is an ios subscription");
				return SubscriptionStatus.IOS;
			} else if(subscription.getType().equals(PaymentTypeDto.ANDROID)) {
				if(!subscription.getAutoRenewing()) {
					LOG.debug("subscription is a canceled android subscription");
					return SubscriptionStatus.CANCELED;
				} else if(outgoing == null) {
					LOG.debug("there is no local subscription available, must have been bought on another google account");
					return SubscriptionStatus.BOUGHT_ON_OTHER_GOOGLE_ACCOUNT;
				} else {
					if(outgoing.assignment == AccountAssignment.OTHER_ACCOUNT) {
						LOG.debug("there is a local subscription but it is assigned to a different whispar account");
						return SubscriptionStatus.BOUGHT_ON_OTHER_GOOGLE_ACCOUNT;						
					} else {
						LOG.debug("subscription is an active android subscription that can be managed");					
						return SubscriptionStatus.MANAGEABLE;						
					}
				}				
			} else if(subscription.getType().equals(PaymentTypeDto.FREE)) {
				LOG.debug("subscription is a free subscription");
				return SubscriptionStatus.FREE;
			} else {
				LOG.debug("unkown subscription, treating it like a free one"); 
				return SubscriptionStatus.FREE;
			}
		}
	}
	
	public final void enqueue(BillingOperation o) {
		pendingOperations.add(o);
		// Starts the operation at once only if the manager is ready and idle; otherwise it waits
		// for setup or the running operation.
		processQueue();
	}
	
	private void processQueue() {
		// Starts one operation and breaks. If that operation calls onComplete synchronously, the
		// nested processQueue call already runs the following operations before this loop exits.
		while(!busy && ready && !pendingOperations.isEmpty()) {
			busy = true;
			BillingOperation operation = pendingOperations.peek();
			try {
				operation.execute(new CompletionCallback() {
					@Override
					public final void onComplete() {
						BillingManager.this.pendingOperations.remove();
						BillingManager.this.busy = false;
						processQueue();
					}
				});
				break;
			} catch (InAppBillingHelper.BillingException e) {
				LOG.error("Unexpected exception while processing purchase operation", e);
	        	busy = false;
	        	continue;
			}
		}
	}	
}
