package com.lorrafen.whispar.android.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store details of one product: its id, the price in millionths of the currency unit and the ISO
 * currency code.
 */
public final class SkuInfo {

	public final String sku;
	public final long priceMicros;
	public final String currencyCode;

	public SkuInfo(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		this.sku = o.getString("productId");
		this.priceMicros = o.getLong("price_amount_micros");
		this.currencyCode = o.getString("price_currency_code");
	}
}
