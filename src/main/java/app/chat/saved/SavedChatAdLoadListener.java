/*
 * Receives each loaded native ad for the saved-chat screen, stores it on the activity reached
 * through holder, and calls the static SavedChatActivity.updateNativeAd with that activity to
 * display it.
 */
package app.chat.saved;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.all.language.translator.easy.view.activity.SavedChatActivity;

public final class SavedChatAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SavedChatActivity.AdsEnabledObserver holder;

    @Override // com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        SavedChatActivity savedChatActivity = this.holder.activity;
        // Assigned before updateNativeAd, so the display step sees this ad.
        savedChatActivity.nativeAd = nativeAd;
        SavedChatActivity.updateNativeAd(savedChatActivity);
    }

    /**
     * The activity is read from holder when an ad arrives, not when the listener is built.
     */
    public SavedChatAdLoadListener(SavedChatActivity.AdsEnabledObserver loader) {
        this.holder = loader;
    }
}
