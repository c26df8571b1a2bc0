package com.obmetra.all.language.translator.easy.view.activity;

import androidx.lifecycle.Observer;

/**
 * Observer shared by two states of the history screen: index 0 updates whether ads are enabled,
 * index 1 updates whether ads are removed and refreshes the native ad.
 */
public final class HistoryObserver<T> implements Observer {

    public final int index;
    public final Object target;

    public HistoryObserver(int which, Object activity) {
        index = which;
        target = activity;
    }

    @Override
    public final void onChanged(Object it) {
        int i = index;
        // Any index other than 0 or 1 throws a NullPointerException on the first update. Index 0
        // does not refresh the native ad.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }

            Boolean removed = (Boolean) it;
            HistoryActivity activity = (HistoryActivity) target;
            activity.adsRemoved = removed;
            HistoryActivity.updateNativeAdView((HistoryActivity) target);
        } else {

            Boolean enabled = (Boolean) it;
            HistoryActivity activity = (HistoryActivity) target;
            activity.adsEnabled = enabled;
        }
    }

}
