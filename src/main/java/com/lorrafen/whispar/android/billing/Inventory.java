package com.lorrafen.whispar.android.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an inventory query found: the owned purchases by product id and the details of the queried
 * products.
 */
public final class Inventory {

	public final Map<String, Purchase> purchaseMap = new HashMap<>();
	final Map<String, SkuInfo> skuMap = new HashMap<>();

	/**
	 * @return the details of a queried product, or null when the store does not know it
	 */
	public SkuInfo getSkuDetails(String sku) {
		return skuMap.get(sku);
	}

	/**
	 * @return the product ids of the owned purchases of the given type ("subs" or "inapp")
	 */
	public List<String> getSkusOfType(String itemType) {
		List<String> result = new ArrayList<>();
		for (Purchase purchase : purchaseMap.values()) {
			if (purchase.itemType.equals(itemType)) {
				result.add(purchase.sku);
			}
		}
		return result;
	}
}
