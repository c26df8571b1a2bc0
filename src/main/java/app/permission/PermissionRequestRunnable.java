package app.permission;

import k.n.d.r_2;
import k.n.d.z;
import p.r.c.h_2;

/**
 * Runs on the UI thread. It adds the request's fragment through the activity's fragment manager,
 * then returns the single permit of PermissionHolder.permissionLock so another request can
 * proceed.
 */
public final class PermissionRequestRunnable implements Runnable {
    public final UiRequestAction request;

    public PermissionRequestRunnable(UiRequestAction request) {
        this.request = request;
    }

    @Override
    public final void run() {
        k.n.d.e fragmentActivity = request.fragmentActivity;
        h_2.b(fragmentActivity, "fragmentActivity");
        r_2 fragmentManager = fragmentActivity.r();
        if (fragmentManager == null) {
            throw null;
        }
        // Add the permission fragment under its tag, then free the request lock
        z beginTransaction = new k.n.d.a(fragmentManager);
        beginTransaction.d(0, request.fragment, "KotlinPermission", 1);
        beginTransaction.c();
        PermissionHolder holder = PermissionHolder.instance;
        PermissionHolder.permissionLock.release();
    }
}
