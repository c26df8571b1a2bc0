package app.permission;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passes each result list unchanged to callback.n.
 */
public final class ListenerAdapterThree implements PermissionCallback {
    public ListenerAdapterThree(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<String> permissions) {
        this.callback.invoke(permissions);
    }

    public final Function1 callback;
}
