/*
 * Receives a loaded native ad for the favourites screen, stores it on the activity reached through
 * the holder, and then asks that activity to refresh its ad view.
 */
package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;

public final class FavouriteNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FavouriteActivity.AdHolder holder;

    public FavouriteNativeAdListener(FavouriteActivity.AdHolder adHolder) {
        this.holder = adHolder;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The ad is stored before the update call, so the activity already holds the new ad when
        // its view is refreshed.
        this.holder.activity.nativeAd = nativeAd;
        FavouriteActivity.updateNativeAdView(this.holder.activity);
    }
}
