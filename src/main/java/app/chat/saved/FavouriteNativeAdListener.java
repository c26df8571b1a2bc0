package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;

/**
 * Hands each loaded native ad to the FavouriteActivity, then refreshes its ad
 * view.
 */
public final class FavouriteNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FavouriteActivity this$0;

    public FavouriteNativeAdListener(FavouriteActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Store the ad first, so the refresh that follows runs with the new value set.
        this.this$0.nativeAd = nativeAd;
        FavouriteActivity.updateNativeAdView(this.this$0);
    }
}
