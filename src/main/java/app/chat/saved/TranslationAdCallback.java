/*
 * Stores the native ad loaded for the conversations screen on the activity and reruns ad placement
 * against the view model's current items, so the ad appears without waiting for the list to
 * change.
 */
package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.ConversationsActivity;

public final class TranslationAdCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdObserver host;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd it) {
        ConversationsActivity conversationsActivity = this.host.activity;
        conversationsActivity.setNativeAd(it);
        conversationsActivity.showNativeAd(conversationsActivity.getViewModel().getItems());
    }

    public TranslationAdCallback(NativeAdObserver nativeAdObserver) {
        this.host = nativeAdObserver;
    }
}
