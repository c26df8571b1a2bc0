/*
 * Stand-in for com.anjlab.android.iab.v3.SkuDetails (anjlab android-inapp-billing-v3): a product's
 * listing as the store describes it.
 */
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String description;

    public SkuDetails(JSONObject source) throws JSONException {
        description = source.optString("description");
    }
}
