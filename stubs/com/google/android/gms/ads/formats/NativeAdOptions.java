// Stand-in for Google Mobile Ads (com.google.android.gms.ads.formats.NativeAdOptions): how native
// ads are asked for. The stand-in AdLoader serves the same placeholder ad whatever they say, so
// the options are taken and not kept.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
