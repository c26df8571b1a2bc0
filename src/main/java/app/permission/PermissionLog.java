/*
 * Holds one shared instance and TAG, the class's simple name, which RetryRunnable uses as the log
 * tag for its attempt messages.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionLog {
    public static final PermissionLog instance;
    public static final String TAG;

    static {
        PermissionLog self = new PermissionLog();
        instance = self;
        String simpleName = PermissionLog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "PermissionLog::class.java.simpleName");
        TAG = simpleName;
    }
}
