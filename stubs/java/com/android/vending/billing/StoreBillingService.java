package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play's billing service (the store is not here). It sells the app's three
 * subscriptions but takes no payment: there are no purchases and buying does not complete
 * (BILLING_UNAVAILABLE). Only test code sets {@link #paidSku}; the store then holds a subscription of
 * that product, bought now and renewing.
 */
public class StoreBillingService extends IInAppBillingService.Stub {

    public static String paidSku;

    private static final String[][] PRODUCTS = {
            {"sub_basic_1", "4990000"}, {"sub_basic_3", "11990000"}, {"sub_basic_6", "19990000"}};

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Only subscriptions count as supported here: type "inapp" gets 3, where the Play service
        // answers 0 for it.
        return "subs".equals(type) && apiVersion <= 5 ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        List<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        for (String[] product : PRODUCTS) {
            if (skus.contains(product[0])) {
                details.add("{\"productId\":\"" + product[0] + "\",\"type\":\"subs\",\"price_amount_micros\":" + product[1]
                        + ",\"price_currency_code\":\"EUR\"}");
            }
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // The continuation token is ignored and no token is ever returned, so all purchases come
        // as one page.
        ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        if (paidSku != null && "subs".equals(type)) {
            skus.add(paidSku);
            data.add("{\"orderId\":\"GPA.stand-in\",\"packageName\":\"" + packageName + "\",\"productId\":\"" + paidSku
                    + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"token-"
                    + paidSku + "\",\"autoRenewing\":true}");
            signatures.add("stand-in-signature-" + paidSku);
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 3);
        return result;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type,
            String developerPayload) {
        return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
    }
}
