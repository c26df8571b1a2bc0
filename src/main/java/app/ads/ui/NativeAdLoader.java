package app.ads.ui;

import android.content.Context;
import android.os.RemoteException;

import h.d.b.b.i.a.e2;
import h.d.b.b.i.a.fi2;
import h.d.b.b.i.a.lh2;
import h.d.b.b.i.a.oh2;
import h.d.b.b.i.a.ta;
import h.d.b.b.i.a.tg2;
import h.d.b.b.i.a.uh2;
import h.d.b.b.i.a.z4;

import k.x.w;
import p.r.c.h_2;

/**
 * Builds a native ad request through the SDK loader builder and starts it at once. The two entry
 * points repeat the same setup but differ in listener and placement handling.
 */
public final class NativeAdLoader {
    public static h.d.b.b.a.k_2 adLoader;
    public static final void loadNativeAd(Context context, int adCount, String adId, int placement, h.d.b.b.a.t.j_2.a nativeAdLoadCallback) {
        // A null context ends the call here with an exception, before any SDK object is created.
        if (context == null) {
            h_2.f("context");
            throw null;
        }
        w.j(context, "context cannot be null");
        lh2 clientFactory = uh2.j.b;
        ta adapterCreator = new ta();
        if (clientFactory == null) {
            throw null;
        }
        fi2 builder = (fi2) new oh2(clientFactory, context, adId, adapterCreator).b(context, false);
        // Each builder step catches RemoteException on its own, so a failed step only logs and the
        // later steps still run.
        try {
            builder.s2(new z4(nativeAdLoadCallback));
        } catch (RemoteException e) {
            w.b2("Failed to add google native ad listener", e);
        }

        // Its only override, c(int), does nothing, so nothing from this listener reaches the
        // caller.
        h.d.b.b.a.c adListener = new h.d.b.b.a.c() {
            @Override
            public void c(int code) {
            }
        };
        try {
            builder.n6(new tg2(adListener));
        } catch (RemoteException e) {
            w.b2("Failed to set AdListener.", e);
        }
        h.d.b.b.a.t.c.a optionsBuilder = new h.d.b.b.a.t.c.a();
        optionsBuilder.c = 2;
        // Only this entry point passes placement into the options.
        optionsBuilder.f = placement;
        h.d.b.b.a.t.c nativeAdOptions = optionsBuilder.a();
        try {
            builder.L3(new e2(nativeAdOptions));
        } catch (RemoteException e) {
            w.b2("Failed to specify native ad options", e);
        }

        // If build throws, loader is still null here, so the load call below cannot go ahead.
        h.d.b.b.a.d loader = null;
        try {
            loader = new h.d.b.b.a.d(context, builder.f2());
        } catch (RemoteException e) {
            w.Z1("Failed to build AdLoader.", e);
        }

        h_2.b(loader, "AdLoader.Builder(context…\n                .build()");
        // adCount is passed through unchanged, with a freshly built request.
        loader.a(new h.d.b.b.a.e.a().a(), adCount);
    }

    /**
     * Same setup as loadNativeAd, but it uses the caller's listener and leaves placement unset.
     * Here adId, not context, is the argument checked for null first.
     */
    public static final void loadNativeAdWithListener(Context context, int adCount, String adId,
                                                h.d.b.b.a.c adListener, h.d.b.b.a.t.j_2.a nativeAdLoadCallback) {
        if (adId == null) {
            h_2.f("adId");
            throw null;
        }
        
        w.j(context, "context cannot be null");
        lh2 clientFactory = uh2.j.b;
        ta adapterCreator = new ta();
        if (clientFactory == null) {
            throw null;
        }
        fi2 builder = (fi2) new oh2(clientFactory, context, adId, adapterCreator).b(context, false);
        try {
            builder.s2(new z4(nativeAdLoadCallback));
        } catch (RemoteException e) {
            w.b2("Failed to add google native ad listener", e);
        }

        try {
            builder.n6(new tg2(adListener));
        } catch (RemoteException e) {
            w.b2("Failed to set AdListener.", e);
        }
        h.d.b.b.a.t.c.a optionsBuilder = new h.d.b.b.a.t.c.a();
        optionsBuilder.c = 2;
        h.d.b.b.a.t.c nativeAdOptions = optionsBuilder.a();
        try {
            builder.L3(new e2(nativeAdOptions));
        } catch (RemoteException e) {
            w.b2("Failed to specify native ad options", e);
        }

        h.d.b.b.a.d loader = null;
        try {
            loader = new h.d.b.b.a.d(context, builder.f2());
        } catch (RemoteException e) {
            w.Z1("Failed to build AdLoader.", e);
        }

        h_2.b(loader, "AdLoader.Builder(context…\n                .build()");
        loader.a(new h.d.b.b.a.e.a().a(), adCount);
    }
}
