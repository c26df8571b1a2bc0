/*
 * Native ad listener for one slot of a ProgressAdViewHolder. When an ad loads, it first hands the
 * ad and slot index to the holder's result listener. It then finds nativeAdview in the holder's
 * root view and has the holder bind the ad into it.
 */
package app.nativead.holder;

import android.view.View;

import callbacks.ResultListener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.R;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ProgressAdViewHolder host;
    public final int index;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd it) {
        ResultListener listener = this.host.listener;
        // A null ad throws here before the listener or any view sees it.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onResult(it, this.index);
        ProgressAdViewHolder progressAdViewHolder = this.host;
        // The ad view is looked up in the root view on each load, and a layout without
        // nativeAdview makes the check below throw.
        View findViewById = progressAdViewHolder.rootView.findViewById(R.id.nativeAdview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(id)");
        progressAdViewHolder.bindAd(it, (UnifiedNativeAdView) findViewById);
    }

    public NativeAdLoadedListener(ProgressAdViewHolder host, int index) {
        this.host = host;
        this.index = index;
    }
}
