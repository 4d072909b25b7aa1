package com.lorrafen.whispar.android.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the Play billing service reports it: its JSON and the store's signature of it.
 */
public final class Purchase {

	public final String itemType;
	public final String sku;
	public final String originalJson;
	public final String signature;

	public Purchase(String itemType, String originalJson, String signature) throws JSONException {
		this.itemType = itemType;
		this.sku = new JSONObject(originalJson).getString("productId");
		this.originalJson = originalJson;
		this.signature = signature;
	}
}
