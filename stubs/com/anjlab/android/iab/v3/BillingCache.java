/*
 * Stand-in for com.anjlab.android.iab.v3.BillingCache (anjlab android-inapp-billing-v3): the cached
 * purchases of one product type (productId -> purchase data and signature), kept in preferences.
 */
package com.anjlab.android.iab.v3;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class BillingCache extends BillingBase {
    /**
     * This field is public in this stub, whereas the library keeps it private.
     */
    public final HashMap<String, PurchaseInfo> data = new HashMap<>();
    private final String cacheKey;
    private String loaded;

    BillingCache(Context context, String key) {
        super(context);
        cacheKey = key;
        load();
    }

    private String getPreferencesCacheKey() {
        return getPreferencesBaseKey() + cacheKey;
    }

    private void load() {
        loaded = loadString(getPreferencesCacheKey(), "{}");
        data.clear();
        try {
            JSONObject stored = new JSONObject(loaded);
            for (Iterator<String> it = stored.keys(); it.hasNext(); ) {
                String productId = it.next();
                JSONArray entry = stored.getJSONArray(productId);
                data.put(productId, new PurchaseInfo(entry.getString(0), entry.isNull(1) ? null : entry.getString(1)));
            }
        } catch (JSONException e) {
            data.clear();
        }
    }

    private void flush() {
        JSONObject stored = new JSONObject();
        try {
            for (String productId : data.keySet()) {
                PurchaseInfo info = data.get(productId);
                stored.put(productId, new JSONArray().put(info.responseData).put(info.signature == null ? JSONObject.NULL : info.signature));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        loaded = stored.toString();
        saveString(getPreferencesCacheKey(), loaded);
    }

    /** Reloads the cache when another instance has written it since. */
    public void reloadDataIfNeeded() {
        // This stub spots another writer by comparing the whole stored JSON text, whereas the
        // library compares a separate version value it saves on each flush.
        if (!loaded.equals(loadString(getPreferencesCacheKey(), "{}"))) {
            load();
        }
    }

    boolean includesProduct(String productId) {
        reloadDataIfNeeded();
        return data.containsKey(productId);
    }

    PurchaseInfo getDetails(String productId) {
        reloadDataIfNeeded();
        return data.get(productId);
    }

    public void put(String productId, String details, String signature) {
        reloadDataIfNeeded();
        if (!data.containsKey(productId)) {
            data.put(productId, new PurchaseInfo(details, signature));
            flush();
        }
    }

    void clear() {
        reloadDataIfNeeded();
        data.clear();
        flush();
    }
}
