/*
 * Callback given one outcome's permission names, non-empty when Request.dispatch calls it.
 */
package app.permission;

import java.util.List;

public interface PermissionCallback {
    void onResult(List<String> permissions);
}
