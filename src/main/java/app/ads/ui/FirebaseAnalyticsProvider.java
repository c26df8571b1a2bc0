/*
 * A zero-argument Kotlin function that fetches the FirebaseAnalytics instance from the Koin
 * container of a given component. FirebaseLogTree hands it to a lazy delegate, so the lookup waits
 * until first use.
 */
package app.ads.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class FirebaseAnalyticsProvider extends Lambda<Object> implements Function0<Object> {
    public final KoinComponent component;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public final Object invoke() {
        // The container comes from the component itself, and the lookup is by the
        // FirebaseAnalytics class together with the qualifier and parameters fields.
        Koin scope = this.component.getKoin();
        return scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), qualifier, parameters);
    }

    public FirebaseAnalyticsProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = null;
        this.parameters = null;
    }
}
