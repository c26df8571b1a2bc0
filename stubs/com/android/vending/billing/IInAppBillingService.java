/*
 * Stand-in for com.android.vending.billing.IInAppBillingService, the Play Store's in-app billing
 * service interface (API 3) that the anjlab library binds to. Only the calls the app makes (directly
 * or through the BillingProcessor stand-in) are here; the store behind it is
 * com.anjlab.android.iab.v3.StoreBillingService.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;
}
