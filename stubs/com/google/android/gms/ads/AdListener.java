// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): the ad event callbacks
// the app overrides; all do nothing by default. Which ones the stand-in ad loaders call is said
// in InterstitialAd and AdLoader (no load fails and no ad is clicked here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
