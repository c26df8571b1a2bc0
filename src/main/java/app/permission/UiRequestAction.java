/*
 * A Kotlin zero-argument function object that RetryRunnable invokes on a helper thread; invoke
 * posts a PermissionRequestRunnable to the activity's UI thread and returns Unit. Because it only
 * posts, an attempt counts as done once runOnUiThread returns, and errors inside the posted work
 * happen later on the UI thread.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UiRequestAction extends Lambda implements Function0 {
    public final PermissionFragment fragment;
    public final FragmentActivity fragmentActivity;

    @Override
    public Object invoke() {
        fragmentActivity.runOnUiThread(new PermissionRequestRunnable(this));
        return Unit.INSTANCE;
    }

    public UiRequestAction(PermissionFragment fragment, FragmentActivity fragmentActivity, PermissionHolder.Request request, FragmentActivity hostActivity) {
        super(0);
        this.fragment = fragment;
        this.fragmentActivity = fragmentActivity;
        this.hostActivity = hostActivity;
    }

    public final FragmentActivity hostActivity;
}
