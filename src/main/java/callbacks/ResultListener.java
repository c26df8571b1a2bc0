package callbacks;

import h.d.b.b.a.t.j_2;

/**
 * Each callback takes an int type; onError receives no error details.
 */
public interface ResultListener {
    void onStart(int type);
    void onResult(j_2 nativeAd, int type);
    void onError(int type);
}
