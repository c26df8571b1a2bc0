package app.permission;

import java.util.List;

import p.r.b.l_2;

/**
 * Passes each result list unchanged to callback.n.
 */
public final class ListenerAdapterOne implements PermissionCallback {
    public final l_2 callback;

    public ListenerAdapterOne(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<String> permissions) {
        this.callback.n(permissions);
    }
}
