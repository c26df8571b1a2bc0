package app.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import app.ads.ui.PermissionDeniedHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Process-wide holder for the lock that serialises permission requests across all activities.
 */
public final class PermissionHolder {
    public static final PermissionHolder instance = new PermissionHolder();

    /**
     * Has one permit, so a second acquire blocks until PermissionRequestRunnable releases it.
     */
    public static final Semaphore permissionLock = new Semaphore(1);

    public static final Request create(FragmentActivity activity) {
        return new Request(activity);
    }

    /**
     * The app's permission request (OcrCaptureActivity's gallery tab): onGranted runs when a
     * permission is granted; a refused one, whether it may be asked again or not, goes to
     * PermissionDeniedHandler, which runs onDenied and shows the permisson_denied toast.
     */
    public static final void askPermissions(FragmentActivity activity, Activity host, Function0<Unit> onGranted, Function0<Unit> onDenied, String... permissions) {
        Request request = create(activity);
        request.pendingPermissions = Arrays.asList(permissions);
        request.grantedCallback = new PermissionCallbackAdapter(granted -> onGranted.invoke());
        request.deniedCallback = new PermissionCallbackAdapter(new PermissionDeniedHandler(host, onDenied));
        request.rationaleCallback = new PermissionCallbackAdapter(new PermissionDeniedHandler(host, onDenied));
        request.ask();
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
        public final WeakReference<FragmentActivity> activityRef;
        public List<String> pendingPermissions;
        public PermissionCallback grantedCallback;
        public PermissionCallback rationaleCallback;
        public PermissionCallback deniedCallback;

        /**
         * Each list goes to its own callback in the order granted, denied, rationale. Null or
         * empty lists and unset callbacks are skipped, and a callback that throws stops the later
         * ones.
         * denied holds the permissions refused for good (no rationale to show, onForeverDenied),
         * rationale those that may be asked again (onDenied).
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

        public Request(FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.pendingPermissions = new ArrayList<>();
        }

        /**
         * Takes the lock (released once the fragment is added), then adds a PermissionFragment for
         * pendingPermissions from a helper thread that retries up to three times.
         */
        public final void ask() {
            PermissionHolder.permissionLock.acquireUninterruptibly();
            FragmentActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                PermissionHolder.permissionLock.release();
                return;
            }
            PermissionFragment fragment = PermissionFragment.newInstance(pendingPermissions);
            fragment.listener = callbacks;
            new Thread(new RetryRunnable(new UiRequestAction(fragment, activity, this, activity), 3)).start();
        }
    }
}
