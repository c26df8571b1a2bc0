package app.chat.saved;

import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;

/**
 * Hands each loaded native ad to the FavouriteActivity behind the holder, then refreshes its ad
 * view.
 */
public final class FavouriteNativeAdListener implements h.d.b.b.a.t.j_2.a {
    public final FavouriteActivity.AdHolder this$0;

    public FavouriteNativeAdListener(FavouriteActivity.AdHolder adHolder) {
        this.this$0 = adHolder;
    }

    @Override // h.d.b.b.a.t.j_2.a
    public final void a(h.d.b.b.a.t.j_2 nativeAd) {
        // Store the ad first, so the refresh that follows runs with the new value set.
        this.this$0.this$0.nativeAd = nativeAd;
        FavouriteActivity.updateNativeAdView(this.this$0.this$0);
    }
}
