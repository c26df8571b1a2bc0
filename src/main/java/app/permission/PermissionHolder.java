package app.permission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Process-wide holder for the lock that serialises permission requests across all activities.
 */
public final class PermissionHolder {
    public static final PermissionHolder instance = new PermissionHolder();

    /**
     * Has one permit, so a second acquire blocks until PermissionRequestRunnable releases it.
     */
    public static final Semaphore permissionLock = new Semaphore(1);

    public static final Request create(k.n.d.e activity) {
        return new Request(activity);
    }

    /**
     * Per-activity request state. The activity is held weakly so a pending request does not keep
     * it alive, and activityRef.get() may return null.
     */
    public static final class Request {
        /**
         * Forwards fragment results straight into dispatch.
         */
        public final PermissionFragment.PermissionListener callbacks = new PermissionFragment.PermissionListener() {
            @Override
            public void onPermissionsResult(List<String> granted, List<String> denied, List<String> rationale) {
                Request.this.dispatch(granted, denied, rationale);
            }
        };
        public final WeakReference<k.n.d.e> activityRef;
        public List<String> pendingPermissions;
        public PermissionCallback grantedCallback;
        public PermissionCallback rationaleCallback;
        public PermissionCallback deniedCallback;

        /**
         * Each list goes to its own callback in the order granted, denied, rationale. Null or
         * empty lists and unset callbacks are skipped, and a callback that throws stops the later
         * ones.
         */
        public final void dispatch(List<String> granted, List<String> denied, List<String> rationale) {
            if (granted != null && !granted.isEmpty()) {
                PermissionCallback callback = grantedCallback;
                if (callback != null) {
                    callback.onResult(granted);
                }
            }

            if (denied != null && !denied.isEmpty()) {
                PermissionCallback callback = deniedCallback;
                if (callback != null) {
                    callback.onResult(denied);
                }
            }

            if (rationale != null && !rationale.isEmpty()) {
                PermissionCallback callback = rationaleCallback;
                if (callback != null) {
                    callback.onResult(rationale);
                }
            }
        }

        public Request(k.n.d.e activity) {
            this.activityRef = new WeakReference<>(activity);
            this.pendingPermissions = new ArrayList<>();
        }
    }
}
