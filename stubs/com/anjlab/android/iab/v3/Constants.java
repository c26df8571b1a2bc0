/*
 * Stand-in for com.anjlab.android.iab.v3.Constants (anjlab android-inapp-billing-v3): the bundle keys
 * and codes the stand-in classes use.
 */
package com.anjlab.android.iab.v3;

class Constants {
    static final int GOOGLE_API_VERSION = 3;
    static final String PRODUCT_TYPE_MANAGED = "inapp";
    static final String PRODUCT_TYPE_SUBSCRIPTION = "subs";
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String DETAILS_LIST = "DETAILS_LIST";
    static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    static final int BILLING_ERROR_FAILED_LOAD_PURCHASES = 100;
}
