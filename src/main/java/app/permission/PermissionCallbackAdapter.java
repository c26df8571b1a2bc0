/*
 * Adapts a Kotlin one-argument function to PermissionCallback, so callers can pass a lambda where
 * a callback is expected.
 */
package app.permission;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passes each result list unchanged to callback.invoke.
 */
public final class PermissionCallbackAdapter implements PermissionCallback {
    public final Function1 callback;

    public PermissionCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(List<String> permissions) {
        this.callback.invoke(permissions);
    }
}
