package app.ads.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

import p.r.c.o_2;

/**
 * When invoked, resolves FirebaseAnalytics from the scope of the given component.
 */
public final class FirebaseAnalyticsProvider extends p.r.c.i implements p.r.b.a {
    public final s.b.c.f $this_inject;
    public final s.b.c.n.a $qualifier;
    public final p.r.b.a $parameters;

    public final Object invoke() {
        s.b.c.a scope = this.$this_inject.f();
        s.b.c.n.a qualifier = this.$qualifier;
        p.r.b.a parameters = this.$parameters;
        return scope.a.c().a(o_2.a(FirebaseAnalytics.class), qualifier, parameters);
    }

    public FirebaseAnalyticsProvider(s.b.c.f component, s.b.c.n.a qualifier, p.r.b.a parameters) {
        super(0);
        this.$this_inject = component;
        // The qualifier and parameters arguments are ignored. Both fields are always null, so the
        // lookup receives only the class.
        this.$qualifier = null;
        this.$parameters = null;
    }
}
