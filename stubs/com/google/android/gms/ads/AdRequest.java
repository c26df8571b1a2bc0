// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): no ad service is reached,
// so a request carries nothing; the loaders serve their placeholder ad for it.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
