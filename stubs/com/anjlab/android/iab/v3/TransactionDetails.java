/*
 * Stand-in for com.anjlab.android.iab.v3.TransactionDetails (anjlab android-inapp-billing-v3): a
 * purchase read from its PurchaseInfo.
 */
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionDetails {
    public final String orderId;
    public final PurchaseInfo purchaseInfo;

    public TransactionDetails(PurchaseInfo info) {
        JSONObject source;
        try {
            source = new JSONObject(info.responseData);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        purchaseInfo = info;
        // Only the order id is read here, whereas the library's class also fills product id, token
        // and purchase time.
        orderId = source.optString("orderId");
    }
}
