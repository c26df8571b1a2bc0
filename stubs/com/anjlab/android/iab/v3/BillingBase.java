/*
 * Stand-in for com.anjlab.android.iab.v3.BillingBase (anjlab android-inapp-billing-v3): the
 * library's preference storage, in the app's default SharedPreferences.
 */
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressWarnings("deprecation")
public class BillingBase {
    private final Context context;

    BillingBase(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    public String getPreferencesBaseKey() {
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    boolean saveString(String key, String value) {
        return getPreferences().edit().putString(key, value).commit();
    }

    public String loadString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
