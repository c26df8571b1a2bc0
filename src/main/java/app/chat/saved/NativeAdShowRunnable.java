/*
 * Makes the saved-chat activity's nativeAdview visible when run, so any code that schedules this
 * Runnable can reveal the ad slot.
 */
package app.chat.saved;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.view.activity.SavedChatActivity;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdShowRunnable implements Runnable {
    public final SavedChatActivity activity;

    public NativeAdShowRunnable(SavedChatActivity savedChatActivity) {
        this.activity = savedChatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A missing view makes Intrinsics.checkNotNullExpressionValue throw instead of failing
        // later at setVisibility.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkNotNullExpressionValue(unifiedNativeAdView, "nativeAdview");
        unifiedNativeAdView.setVisibility(View.VISIBLE);
    }
}
