/*
 * Observes one LiveData<Boolean> for SavedChatActivity, with type choosing the behaviour. Type 0
 * stores the premium flag on the host and calls updateNativeAd so the native ad is filled or
 * hidden. Type 1, for a non-premium host with ads enabled, creates an interstitial for the
 * configured unit id, keeps it in NativeAdLoader's static field and on the host, and requests an
 * ad.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obmetra.all.language.translator.easy.R;
import app.ads.ui.NativeAdLoader;

// Type 0 reacts to the premium flag, type 1 loads the interstitial ad
public final class SavedChatObserver<T> implements Observer {
    /**
     * Fixed at construction; only 0 and 1 are handled.
     */
    public final int type;
    public final Object host;

    @Override
    public final void onChanged(Object o) {
        int type = this.type;
        if (type != 0) {
            InterstitialAd ad = null;
            if (type != 1) {
                // Any other type fails here with a NullPointerException.
                throw null;
            }
            Boolean enabled = (Boolean) o;
            if (!((SavedChatActivity) this.host).isPremium) {
                if (enabled) {
                    SavedChatActivity activity = (SavedChatActivity) this.host;
                    String interId = activity.getString(R.string.interstitial_ad_id);
                    try {
                        (NativeAdLoader.interstitialAd = new InterstitialAd(activity)).setAdUnitId(interId);
                        InterstitialAd loaded = NativeAdLoader.interstitialAd;
                        if (loaded != null) {
                            loaded.loadAd(new AdRequest.Builder().build());
                        }
                        ad = NativeAdLoader.interstitialAd;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.interstitialAd = ad;
                    InterstitialAd current = ((SavedChatActivity) this.host).interstitialAd;
                    if (current != null) {
                        current.loadAd(new AdRequest.Builder().build());
                    }
                }
            }
            return;
        }
        // A null value would fail on unboxing; when premium is true, updateNativeAd then hides the
        // ad view.
        Boolean premium = (Boolean) o;
        SavedChatActivity activity = (SavedChatActivity) this.host;
        activity.isPremium = premium;
        SavedChatActivity.updateNativeAd((SavedChatActivity) this.host);
    }

    public SavedChatObserver(int type, Object host) {
        this.type = type;
        this.host = host;
    }
}
