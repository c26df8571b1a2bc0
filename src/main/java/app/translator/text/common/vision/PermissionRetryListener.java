package app.translator.text.common.vision;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obmetra.all.language.translator.easy.ocrreader.OcrCaptureActivity;

/**
 * The rationale snackbar's action: asks for the permissions again, under the camera request code
 * that OcrCaptureActivity.onRequestPermissionsResult handles.
 */
public class PermissionRetryListener implements View.OnClickListener {
    private final Activity activity;
    private final String[] permissions;

    public PermissionRetryListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity, permissions, OcrCaptureActivity.RC_HANDLE_CAMERA_PERM);
    }
}
