/*
 * Turns one permission request into a short fragment lifecycle. newInstance stores the names in
 * the arguments, onCreate copies them into permissions, and onResume asks the system.
 * onRequestPermissionsResult sorts the answer and removes the fragment. If listener is still null
 * when the answer arrives, the lists are dropped, but the fragment still removes itself.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment added by PermissionRequestRunnable: once resumed it asks for its permissions,
 * splits the answer into granted, refused for good (no rationale to show) and refused but askable
 * again, hands the three lists to the listener and removes itself.
 */
public final class PermissionFragment extends Fragment {
    /**
     * Only answers tagged with this code are sorted; any other answer still clears the list and
     * removes the fragment.
     */
    public static final int REQUEST_CODE = 23;
    public static final String ARG_PERMISSIONS = "permissions";

    public PermissionListener listener;
    public List<String> permissions = new ArrayList<>();

    public interface PermissionListener {
        void onPermissionsResult(List<String> granted, List<String> foreverDenied, List<String> denied);
    }

    /**
     * The names are copied into a new list, so later changes to the caller's list do not reach the
     * fragment.
     */
    public static PermissionFragment newInstance(List<String> permissions) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            permissions = new ArrayList<>(getArguments().getStringArrayList(ARG_PERMISSIONS));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list (none passed, or cleared after an answer) removes the fragment instead of
        // asking for nothing.
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        } else {
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && permissions.length > 0 && listener != null) {
            List<String> granted = new ArrayList<>();
            List<String> foreverDenied = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    denied.add(permissions[i]);
                } else {
                    foreverDenied.add(permissions[i]);
                }
            }
            listener.onPermissionsResult(granted, foreverDenied, denied);
        }
        // Answered: a resume before the removal below runs must not ask again.
        this.permissions.clear();
        dismiss();
    }

    private void dismiss() {
        // Allowing state loss lets the removal go through after the host's state was saved, where
        // a plain commit would throw.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
