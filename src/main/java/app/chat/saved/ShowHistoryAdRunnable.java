/*
 * Makes the history screen's native ad view visible. As a Runnable, it can be posted to run later,
 * for example on the UI thread.
 */
package app.chat.saved;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class ShowHistoryAdRunnable implements Runnable {
    public final HistoryActivity activity;

    public ShowHistoryAdRunnable(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    /**
     * Reveals the native ad container.
     */
    public final void run() {
        // The view is looked up by its cached id and used as a FrameLayout, which
        // UnifiedNativeAdView extends. The Kotlin check throws if the view is absent.
        FrameLayout frameLayout = (UnifiedNativeAdView) this.activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "nativeAdview");
        frameLayout.setVisibility(View.VISIBLE);
    }
}
