/*
 * Stores a loaded native ad on the main activity's view model. Unlike the favourites and history
 * listeners it refreshes no view, so showing the ad is left to whatever reads the view model.
 */
package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

public final class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Each load replaces the previously stored ad reference.
        this.activity.getViewModel().nativeAd = nativeAd;
    }
}
