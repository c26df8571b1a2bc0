/*
 * Static helpers that request native ads from Google Mobile Ads. Each one builds an AdLoader for
 * the given ad unit id with the caller's unified native ad callback and landscape media, then asks
 * for adCount ads with a default AdRequest. loadNativeAd also sets the AdChoices corner and
 * installs its own listener. loadNativeAdWithListener takes the caller's AdListener and leaves
 * AdChoices placement at the library default.
 */
package app.ads.ui;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader {
    public static InterstitialAd interstitialAd;
    public static final void loadNativeAd(Context context, int adCount, String adId, int placement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadCallback) {
        // A null context throws before any builder is made.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        builder.forUnifiedNativeAd(nativeAdLoadCallback);

        // Its only override, onAdFailedToLoad(int), does nothing, so nothing from this listener reaches the
        // caller.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int code) {
            }
        };
        builder.withAdListener(adListener);
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE);
        // placement is passed through unchanged, so it must be one of the NativeAdOptions
        // ADCHOICES_ corner constants.
        optionsBuilder.setAdChoicesPlacement(placement);
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        builder.withNativeAdOptions(nativeAdOptions);

        AdLoader loader = builder.build();

        Intrinsics.checkNotNullExpressionValue(loader, "AdLoader.Builder(context…\n                .build()");
        // adCount is the maximum number of ads requested in this one call, and the native ad
        // callback runs once for each ad that loads.
        loader.loadAds(new AdRequest.Builder().build(), adCount);
    }

    public static final void loadNativeAdWithListener(Context context, int adCount, String adId,
                                                AdListener adListener, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadCallback) {
        // A null adId throws before the builder is created; this method checks no other argument.
        if (adId == null) {
            Intrinsics.checkNotNullParameter(adId, "adId");
            throw null;
        }
        
        AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        builder.forUnifiedNativeAd(nativeAdLoadCallback);

        // Unlike loadNativeAd, failure and click events reach the caller's listener here.
        builder.withAdListener(adListener);
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE);
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        builder.withNativeAdOptions(nativeAdOptions);

        AdLoader loader = builder.build();

        Intrinsics.checkNotNullExpressionValue(loader, "AdLoader.Builder(context…\n                .build()");
        loader.loadAds(new AdRequest.Builder().build(), adCount);
    }
}
