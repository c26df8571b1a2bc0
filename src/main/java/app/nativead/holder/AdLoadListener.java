/*
 * Ad listener for one slot of a ProgressAdViewHolder that reports events to the holder's listener
 * with the slot index: a click goes to onError, and a failed load goes to onStart.
 */
package app.nativead.holder;

import com.google.android.gms.ads.AdListener;

public final class AdLoadListener extends AdListener {
    public final ProgressAdViewHolder host;
    public final int index;

    @Override
    public void onAdClicked() {
        this.host.listener.onError(this.index);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.host.listener.onStart(this.index);
    }

    public AdLoadListener(ProgressAdViewHolder host, int index) {
        this.host = host;
        this.index = index;
    }
}
