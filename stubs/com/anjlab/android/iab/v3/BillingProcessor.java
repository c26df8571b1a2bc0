/*
 * Stand-in for com.anjlab.android.iab.v3.BillingProcessor (anjlab android-inapp-billing-v3), the
 * client of the Play Store's billing service. The store exists only on a device, so the service this
 * processor "binds" to is StoreBillingService, which sells nothing and owns nothing unless a test
 * says so. As the library does, the handler's onBillingInitialized comes once the service is
 * connected, posted to the main thread. Only the members the app calls are here; members the
 * library keeps private are public because FreeTrailActivity reaches them.
 */
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONObject;

import java.util.ArrayList;

public class BillingProcessor extends BillingBase {
    private static final String LOG_TAG = "iabv3";
    private static final String PURCHASE_PAYLOAD_CACHE_KEY = ".purchase.last.v2_6";
    private static final String MANAGED_PRODUCTS_CACHE_KEY = ".products.cache.v2_6";
    private static final String SUBSCRIPTIONS_CACHE_KEY = ".subscriptions.cache.v2_6";

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public IInAppBillingService billingService;
    public final String contextPackageName;
    public final String signatureBase64;
    public final BillingCache cachedProducts;
    public final BillingCache cachedSubscriptions;
    public IBillingHandler eventHandler;
    /** The library's merchant id; this constructor sets none, which turns the merchant check off. */
    private final String developerMerchantId = null;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        super(context.getApplicationContext());
        signatureBase64 = licenseKey;
        eventHandler = handler;
        contextPackageName = getContext().getPackageName();
        cachedProducts = new BillingCache(getContext(), MANAGED_PRODUCTS_CACHE_KEY);
        cachedSubscriptions = new BillingCache(getContext(), SUBSCRIPTIONS_CACHE_KEY);
        bindPlayServices();
    }

    private void bindPlayServices() {
        // the service connection's onServiceConnected
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                billingService = new StoreBillingService();
                if (eventHandler != null) {
                    eventHandler.onBillingInitialized();
                }
            }
        });
    }

    public boolean isInitialized() {
        return billingService != null;
    }

    public boolean isPurchased(String productId) {
        return cachedProducts.includesProduct(productId);
    }

    private boolean loadPurchasesByType(String type, BillingCache cacheStorage) {
        if (!isInitialized()) {
            return false;
        }
        try {
            Bundle bundle = billingService.getPurchases(Constants.GOOGLE_API_VERSION, contextPackageName, type, null);
            if (bundle.getInt(Constants.RESPONSE_CODE) == 0) {
                cacheStorage.clear();
                ArrayList<String> purchaseList = bundle.getStringArrayList(Constants.INAPP_PURCHASE_DATA_LIST);
                ArrayList<String> signatureList = bundle.getStringArrayList(Constants.INAPP_DATA_SIGNATURE_LIST);
                if (purchaseList != null) {
                    for (int i = 0; i < purchaseList.size(); i++) {
                        String jsonData = purchaseList.get(i);
                        if (!TextUtils.isEmpty(jsonData)) {
                            JSONObject purchase = new JSONObject(jsonData);
                            String signature = signatureList != null && signatureList.size() > i ? signatureList.get(i) : null;
                            cacheStorage.put(purchase.getString("productId"), jsonData, signature);
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
            reportBillingError(Constants.BILLING_ERROR_FAILED_LOAD_PURCHASES, e);
            Log.e(LOG_TAG, "Error in loadPurchasesByType", e);
        }
        return false;
    }

    public boolean loadOwnedPurchasesFromGoogle() {
        return loadPurchasesByType(Constants.PRODUCT_TYPE_MANAGED, cachedProducts)
                && loadPurchasesByType(Constants.PRODUCT_TYPE_SUBSCRIPTION, cachedSubscriptions);
    }

    public void savePurchasePayload(String value) {
        saveString(getPreferencesBaseKey() + PURCHASE_PAYLOAD_CACHE_KEY, value);
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId, BillingCache cache) {
        PurchaseInfo details = cache.getDetails(productId);
        if (details != null && !TextUtils.isEmpty(details.responseData)) {
            return new TransactionDetails(details);
        }
        return null;
    }

    /** The order id must start with the developer's merchant id; without one the check is off. */
    public boolean checkMerchant(TransactionDetails details) {
        if (developerMerchantId == null) {
            return true;
        }
        if (details == null || details.orderId == null || details.orderId.indexOf('.') <= 0) {
            return false;
        }
        return details.orderId.substring(0, details.orderId.indexOf('.')).equals(developerMerchantId);
    }

    public void reportBillingError(int errorCode, Throwable error) {
        if (eventHandler != null) {
            eventHandler.onBillingError(errorCode, error);
        }
    }
}
