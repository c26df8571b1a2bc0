/*
 * Ad listener for the splash interstitial that moves on to the main screen when the ad is closed;
 * a loaded ad is only logged. The activity is kept in a holder and read again when the ad closes.
 */
package app.chat.saved;

import com.google.android.gms.ads.AdListener;
import com.obmetra.all.language.translator.easy.view.activity.SplashActivity;

import timber.log.Timber;

public final class SplashInterstitialListener extends AdListener {
    public final SplashActivity.InterstitialHolder holder;

    @Override
    public void onAdClosed() {
        Timber.tag("Splash_Interstial_Close").d("Splash interstitial ad closed");
        // The main screen is started from onAdClosed, so it opens only after the interstitial has
        // been dismissed.
        SplashActivity.startMainActivity(this.holder.activity);
    }

    @Override
    public void onAdLoaded() {
        Timber.tag("Splash_Interstial_Loded").d("Splash interstitial ad loaded");
    }

    public SplashInterstitialListener(SplashActivity.InterstitialHolder interstitialHolder) {
        this.holder = interstitialHolder;
    }

    // The splash passes itself; it is kept in a holder like the other ad listeners.
    public SplashInterstitialListener(SplashActivity activity) {
        this(new SplashActivity.InterstitialHolder(activity));
    }
}
