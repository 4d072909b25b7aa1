package com.lorrafen.whispar.android.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Started once billing is set up: listens for the store's broadcast that the purchases changed
 * outside the app. The subscription screens query the purchases again each time they resume.
 */
public final class PurchaseRefresher extends BroadcastReceiver implements Runnable {

	private static final Logger LOG = LoggerFactory.getLogger(PurchaseRefresher.class);

	private final Context context;

	public PurchaseRefresher(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public void run() {
		context.registerReceiver(this, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LOG.debug("Purchases changed in the store; they are queried again when a subscription screen resumes.");
	}
}
