package app.chat.saved;

import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

public final class MainNativeAdListener implements h.d.b.b.a.t.j_2.a {
    public final MainActivity this$0;

    public MainNativeAdListener(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override // h.d.b.b.a.t.j_2.a
    public final void a(h.d.b.b.a.t.j_2 nativeAd) {
        // Only stores the ad. Unlike the other screens, no ad view refresh is triggered here.
        this.this$0.getViewModel().nativeAd = nativeAd;
    }
}
