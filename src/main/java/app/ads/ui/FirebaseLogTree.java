package app.ads.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import h.d.b.b.i.a.ul1;

import p.r.c.h_2;

/**
 * Log tree that hands each message to FirebaseAnalytics, passing the tag and a bundle that maps
 * the tag to the message.
 */
public final class FirebaseLogTree extends u.a.a.b implements s.b.c.f {

    /**
     * FirebaseAnalytics is obtained through the provider rather than constructed here.
     */
    public final p.d firebaseAnalyticsLazy = ul1.W0(p.e.NONE, new FirebaseAnalyticsProvider(this, null, null));

    @Override
    public s.b.c.a f() {
        return ul1.H0();
    }

    @Override
    public void e(int priority, String tag, String message, Throwable throwable) {
        // A null message or a null analytics instance throws. A null tag silently drops the
        // message.
        if (message != null) {
            FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) firebaseAnalyticsLazy.getValue();
            if (firebaseAnalytics != null) {
                if (tag != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(tag, message);
                    firebaseAnalytics.a.e(null, tag, bundle, false, true, null);
                }
            } else {
                h_2.f("firebaseAnalytics");
                throw null;
            }
        } else {
            h_2.f("message");
            throw null;
        }
    }
}
