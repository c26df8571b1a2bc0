/*
 * A Timber tree that turns each log call into a Firebase Analytics event. The tag becomes both the
 * event name and the key of its single string parameter, and the message becomes the value. The
 * analytics instance is resolved from Koin on the first log call.
 */
package app.ads.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

import timber.log.Timber;

public final class FirebaseLogTree extends Timber.Tree implements KoinComponent {

    /**
     * NONE mode does no locking, so the first getValue is not guarded against two threads logging
     * at once.
     */
    public final Lazy firebaseAnalyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FirebaseAnalyticsProvider(this, null, null));

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        // A null message throws, while a null tag drops the call without sending any event.
        if (message != null) {
            FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) firebaseAnalyticsLazy.getValue();
            if (firebaseAnalytics != null) {
                if (tag != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(tag, message);
                    firebaseAnalytics.logEvent(tag, bundle);
                }
            } else {
                Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
    }
}
