@file:JvmName("Ads")

package app.language.translator.core.ads

import android.app.Activity
import android.view.View
import app.ads.ui.DismissCallback
import app.ads.ui.NativeAdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

/**
 * Shows the shared interstitial (NativeAdLoader.interstitialAd) when one is loaded and calls
 * [callback] once it is closed, loading the next one; with no loaded interstitial [callback]
 * is called at once. [view] is the control that asked for the ad.
 * From Java: Ads.showAd(activity, view, callback).
 */
fun Activity.showAd(view: View, callback: DismissCallback) {
    val interstitialAd = NativeAdLoader.interstitialAd
    if (interstitialAd != null && interstitialAd.isLoaded) {
        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                interstitialAd.loadAd(AdRequest.Builder().build())
                callback.onDismiss()
            }
        }
        interstitialAd.show()
    } else {
        callback.onDismiss()
    }
}
