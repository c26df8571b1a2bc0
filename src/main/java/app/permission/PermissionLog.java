package app.permission;

import p.r.c.h_2;

/**
 * TAG is this class's simple name, "PermissionLog", used for RetryRunnable's log lines.
 */
public final class PermissionLog {
    public static final PermissionLog instance;
    public static final String TAG;

    static {
        PermissionLog self = new PermissionLog();
        instance = self;
        String simpleName = PermissionLog.class.getSimpleName();
        h_2.b(simpleName, "Try::class.java.simpleName");
        TAG = simpleName;
    }
}
