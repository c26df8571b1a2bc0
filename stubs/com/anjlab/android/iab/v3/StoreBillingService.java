/*
 * Stand-in for the Play Store's billing service, which exists only on a device with the store. It
 * answers as a store that sells this app nothing: no product is listed, a purchase cannot be started
 * (ITEM_UNAVAILABLE) and nothing is owned. Only a test's own call to markOwnedForTest makes a product
 * owned (then getPurchases lists it and getBuyIntent answers ITEM_ALREADY_OWNED); no purchase data it
 * gives carries a signature, so the licence key check never passes for it.
 */
package com.anjlab.android.iab.v3;

import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StoreBillingService implements IInAppBillingService {
    private static final int RESULT_OK = 0;
    private static final int RESULT_ITEM_UNAVAILABLE = 4;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;

    /** productId -> product type ("inapp" or "subs"); filled only by tests. */
    private static final Map<String, String> owned = new LinkedHashMap<>();

    /** For tests only: makes the product owned, as if bought on another device. */
    public static synchronized void markOwnedForTest(String productType, String productId) {
        owned.put(productId, productType);
    }

    /** For tests only: nothing is owned again. */
    public static synchronized void clearOwnedForTest() {
        owned.clear();
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle result = new Bundle();
        result.putInt(Constants.RESPONSE_CODE, RESULT_OK);
        result.putStringArrayList(Constants.DETAILS_LIST, new ArrayList<String>());
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        synchronized (StoreBillingService.class) {
            result.putInt(Constants.RESPONSE_CODE, type.equals(owned.get(sku)) ? RESULT_ITEM_ALREADY_OWNED : RESULT_ITEM_UNAVAILABLE);
        }
        return result;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        synchronized (StoreBillingService.class) {
            for (Map.Entry<String, String> entry : owned.entrySet()) {
                if (!entry.getValue().equals(type)) {
                    continue;
                }
                try {
                    JSONObject purchase = new JSONObject()
                            .put("packageName", packageName)
                            .put("productId", entry.getKey())
                            .put("purchaseState", 0);
                    if (type.equals(Constants.PRODUCT_TYPE_SUBSCRIPTION)) {
                        purchase.put("autoRenewing", true);
                    }
                    items.add(entry.getKey());
                    data.add(purchase.toString());
                    signatures.add("");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle result = new Bundle();
        result.putInt(Constants.RESPONSE_CODE, RESULT_OK);
        result.putStringArrayList(Constants.INAPP_PURCHASE_ITEM_LIST, items);
        result.putStringArrayList(Constants.INAPP_PURCHASE_DATA_LIST, data);
        result.putStringArrayList(Constants.INAPP_DATA_SIGNATURE_LIST, signatures);
        return result;
    }
}
