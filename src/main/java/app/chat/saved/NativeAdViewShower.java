/*
 * Runnable that, when run, makes the translate screen's bottom native ad view visible; it does not
 * load or bind any ad.
 */
package app.chat.saved;

import android.view.View;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.view.activity.TranslateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewShower implements Runnable {
    public final TranslateActivity activity;

    public NativeAdViewShower(TranslateActivity translateActivity) {
        this.activity = translateActivity;
    }

    @Override
    public final void run() {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.findCachedView(ViewIds.nativeAdviewBottom);
        // A missing nativeAdviewBottom makes this check throw instead of failing later on
        // setVisibility.
        Intrinsics.checkNotNullExpressionValue(adView, "nativeAdviewBottom");
        adView.setVisibility(View.VISIBLE);
    }
}
