/*
 * Copies a Boolean LiveData value into one of FavouriteActivity's two flags, chosen by the flag
 * given at construction.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import androidx.lifecycle.Observer;

public final class FavouriteObserver<T> implements Observer {
    @Override
    public final void onChanged(Object it) {
        Boolean value;
        FavouriteActivity activity;
        switch (this.flag) {
            case 0:
                value = (Boolean) it;
                activity = (FavouriteActivity) this.owner;
                activity.isGroupingEnabled = value;
                break;
            case 1:
                value = (Boolean) it;
                activity = (FavouriteActivity) this.owner;
                activity.isAdsRemoved = value;
                // Ad removal takes effect at once on the native ad slot; grouping waits for the
                // next load.
                FavouriteActivity.updateNativeAdView((FavouriteActivity) this.owner);
                break;
            default:
                // Any flag other than 0 or 1 throws a NullPointerException on the first value.
                throw null;
        }
    }

    public final Object owner;
    public final int flag;

    public FavouriteObserver(int flag, Object owner) {
        this.flag = flag;
        this.owner = owner;
    }
}
