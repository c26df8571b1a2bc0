package app.permission;

import p.m_2;

/**
 * invoke() only posts the fragment step to the activity's UI thread and returns at once. The
 * fragment is added later, not during invoke().
 */
public final class UiRequestAction extends p.r.c.i implements p.r.b.a {
    public final PermissionFragment fragment;
    public final k.n.d.e fragmentActivity;

    @Override
    public Object invoke() {
        fragmentActivity.runOnUiThread(new PermissionRequestRunnable(this));
        return m_2.a;
    }

    public UiRequestAction(PermissionFragment fragment, k.n.d.e fragmentActivity, PermissionHolder.Request request, k.n.d.e hostActivity) {
        super(0);
        this.fragment = fragment;
        this.fragmentActivity = fragmentActivity;
        this.hostActivity = hostActivity;
    }

    public final k.n.d.e hostActivity;
}
