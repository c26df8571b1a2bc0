package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

public final class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity this$0;

    public MainNativeAdListener(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override // UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Only stores the ad. Unlike the other screens, no ad view refresh is triggered here.
        this.this$0.getViewModel().nativeAd = nativeAd;
    }
}
