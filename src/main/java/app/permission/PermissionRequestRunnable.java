/*
 * Runs on the UI thread, where UiRequestAction posts it, to attach the request's
 * PermissionFragment to the activity's support fragment manager under the tag "KotlinPermission".
 * It then releases PermissionHolder.permissionLock so the next Request.ask can go on.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestRunnable implements Runnable {
    public final UiRequestAction request;

    public PermissionRequestRunnable(UiRequestAction request) {
        this.request = request;
    }

    @Override
    public final void run() {
        FragmentActivity fragmentActivity = request.fragmentActivity;
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "fragmentActivity");
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        // Add the permission fragment under its tag, then free the request lock
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(request.fragment, "KotlinPermission");
        // Committing now rather than later attaches the fragment before the next line, even after
        // the activity has saved its state, so the lock is freed only once the fragment is in
        // place.
        beginTransaction.commitNowAllowingStateLoss();
        PermissionHolder.permissionLock.release();
    }
}
