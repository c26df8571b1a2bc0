package app.translate.sync.core.ads

import app.ads.ui.NativeAdLoader
import com.google.android.gms.ads.InterstitialAd

/**
 * The conversations screen's name for the shared interstitial: reads and writes go to
 * NativeAdLoader.interstitialAd, so both names hold the same instance.
 */
object InterstitialHolder {
    var interstitialAd: InterstitialAd?
        get() = NativeAdLoader.interstitialAd
        set(value) {
            NativeAdLoader.interstitialAd = value
        }
}
