/*
 * Connects an InAppBillingHelper to the Play billing service. On connection it stores the service
 * interface, then checks subscription support for API 3 and API 5. Only after both checks does it
 * set setupDone and report success. A RemoteException during the checks reports -1001 and leaves
 * setupDone false. On disconnection it clears billingService, and from then on checkNotDisposed
 * throws.
 */
package com.lorrafen.whispar.android.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the Play billing service. Once connected it checks which subscription calls the
 * service supports, marks the helper as set up and tells the setup listener.
 */
public final class InAppBillingHelper$1 implements ServiceConnection {

	final InAppBillingHelper helper;
	final InAppBillingHelper.SetupFinishedListener listener;

	public InAppBillingHelper$1(InAppBillingHelper helper, InAppBillingHelper.SetupFinishedListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		helper.logDebug("Billing service connected.");
		helper.billingService = IInAppBillingService.Stub.asInterface(service);
		String packageName = helper.context.getPackageName();
		try {
			// A result of 0 means supported; any other code only leaves the flag false and does
			// not fail setup.
			helper.subscriptionsSupported = helper.billingService.isBillingSupported(3, packageName, "subs") == 0;
			helper.subscriptionUpdateSupported = helper.billingService.isBillingSupported(5, packageName, "subs") == 0;
		} catch (RemoteException e) {
			listener.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
			return;
		}
		helper.setupDone = true;
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.logDebug("Billing service disconnected.");
		// setupDone stays true, so checkNotDisposed now throws instead of letting calls reach a
		// null service.
		helper.billingService = null;
	}
}
