package com.lorrafen.whispar.android.billing;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The subscription products on sale and the months each one runs.
 */
public final class SubscriptionProducts {

	private SubscriptionProducts() { }

	public static final Map<String, Integer> monthsBySku = ImmutableMap.of("sub_basic_1", 1, "sub_basic_3", 3, "sub_basic_6", 6);
}
