package app.chat.saved;

import com.google.android.gms.ads.AdListener;
import com.obmetra.all.language.translator.easy.view.activity.SplashActivity;

/**
 * Logs when the splash interstitial loads and when it closes; closing it moves on to the main
 * activity.
 */
public final class SplashInterstitialListener extends AdListener {
    public final SplashActivity.InterstitialHolder holder;

    @Override
    public void b() {
        u.a.a.b("Splash_Interstial_Close").d("Splash interstitial ad closed");
        SplashActivity.startMainActivity(this.holder.activity);
    }

    @Override
    public void g() {
        u.a.a.b("Splash_Interstial_Loded").d("Splash interstitial ad loaded");
    }

    public SplashInterstitialListener(SplashActivity.InterstitialHolder interstitialHolder) {
        this.holder = interstitialHolder;
    }
}
