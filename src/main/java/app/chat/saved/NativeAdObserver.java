/*
 * Watches a Boolean on the conversations screen and either starts loading one native ad or hides
 * the top ad view. A load starts only when ads are not removed and the value is true, and
 * TranslationAdCallback receives the loaded ad.
 */
package app.chat.saved;

import android.view.View;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import app.ads.ui.NativeAdLoader;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.R;
import com.obmetra.all.language.translator.easy.view.activity.ConversationsActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdObserver<T> implements Observer<T> {
    public final ConversationsActivity activity;

    public NativeAdObserver(ConversationsActivity conversationsActivity) {
        this.activity = conversationsActivity;
    }

    @Override
    public void onChanged(T o) {
        Boolean enable = (Boolean) o;
        // With ads removed, the Boolean is never checked and control falls through to hiding the
        // view.
        if (!this.activity.adsRemoved) {
            Intrinsics.checkNotNullExpressionValue(enable, "it");
            if (enable.booleanValue()) {
                ConversationsActivity conversationsActivity = this.activity;
                String string = conversationsActivity.getString(R.string.native_ad_id);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.native_ad_id)");
                // The early return leaves the top ad view as it is while the load runs; only the
                // other paths hide it.
                NativeAdLoader.loadNativeAd(conversationsActivity, 1, string, 1, new TranslationAdCallback(this));
                return;
            }
        }
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.findCachedView(ViewIds.nativeAdviewTop);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
