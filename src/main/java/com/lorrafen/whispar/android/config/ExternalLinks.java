package com.lorrafen.whispar.android.config;

import android.net.Uri;

/**
 * Web pages the app opens outside itself.
 */
public final class ExternalLinks {

	private ExternalLinks() { }

	/**
	 * The Play Store page where the user manages and cancels subscriptions.
	 */
	public static final Uri MANAGE_SUBSCRIPTION_URI = Uri.parse("https://play.google.com/store/account/subscriptions");
}
