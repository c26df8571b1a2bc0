/*
 * Reports start, loaded native ad, or error of a load, tagged by type.
 */
package callbacks;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public interface ResultListener {
    void onStart(int type);
    void onResult(UnifiedNativeAd nativeAd, int type);
    void onError(int type);
}
