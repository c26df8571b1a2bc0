package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;

/**
 * Hands each loaded native ad to the FavouriteActivity behind the holder, then refreshes its ad
 * view.
 */
public final class FavouriteNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FavouriteActivity.AdHolder this$0;

    public FavouriteNativeAdListener(FavouriteActivity.AdHolder adHolder) {
        this.this$0 = adHolder;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Store the ad first, so the refresh that follows runs with the new value set.
        this.this$0.activity.nativeAd = nativeAd;
        FavouriteActivity.updateNativeAdView(this.this$0.activity);
    }
}
