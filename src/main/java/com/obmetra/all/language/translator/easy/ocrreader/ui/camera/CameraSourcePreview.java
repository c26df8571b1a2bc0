/*
 * Ties the SurfaceView's lifecycle to the camera source. A caller sets cameraSource and
 * startRequested, and startIfReady starts the camera once both the request and the surface exist.
 * It is called from surfaceCreated and from onLayout, so whichever comes last does the start.
 * After starting, it gives the overlay the upright frame size so graphics scale to the view.
 * onLayout sizes every child to the preview's aspect ratio.
 */
package com.obmetra.all.language.translator.easy.ocrreader.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.translator.text.common.vision.camera.source.CameraSource;

import java.io.IOException;

/**
 * Shows the camera preview in a SurfaceView. The camera source starts once a start is requested and
 * the surface exists; children (the graphic overlay) are laid out over the preview with the preview's
 * aspect ratio, filling the view and cropping the overflow.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    /**
     * Set by the caller and cleared once start returns, so later layouts or surface recreations do
     * not start the camera again.
     */
    public boolean startRequested = false;
    private boolean surfaceAvailable = false;
    public CameraSource cameraSource;
    public GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // CameraSource.start does nothing when the camera is already open.
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // In portrait a 960x720 preview reaches the overlay as 720x960; in landscape it
                // stays 960x720.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                // The frames reach the detector turned upright, so in portrait they are the tall way.
                if (isPortraitMode()) {
                    overlay.setCameraInfo(min, max, cameraSource.facing);
                } else {
                    overlay.setCameraInfo(max, min, cameraSource.facing);
                }
                overlay.clear();
            }
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag changes; the camera source is not stopped here.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Used for the aspect ratio until the source has a preview size.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }
        // The preview size is in sensor orientation, so portrait swaps it to match the upright
        // display.
        if (isPortraitMode()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        int childWidth;
        int childHeight;
        int childXOffset = 0;
        int childYOffset = 0;
        float widthRatio = (float) viewWidth / (float) previewWidth;
        float heightRatio = (float) viewHeight / (float) previewHeight;
        // Scaling by the larger ratio makes the child cover the whole view. For a 1080x1920
        // portrait view and a 720x960 preview the ratios are 1.5 and 2.0, so children are
        // 1440x1920, shifted left by 180 and cropped equally on both sides.
        if (widthRatio > heightRatio) {
            childWidth = viewWidth;
            childHeight = (int) ((float) previewHeight * widthRatio);
            childYOffset = (childHeight - viewHeight) / 2;
        } else {
            childWidth = (int) ((float) previewWidth * heightRatio);
            childHeight = viewHeight;
            childXOffset = (childWidth - viewWidth) / 2;
        }
        for (int i = 0; i < getChildCount(); ++i) {
            // Every child gets the same rectangle, so the overlay's coordinates line up with the
            // preview beneath it.
            getChildAt(i).layout(-childXOffset, -childYOffset, childWidth - childXOffset, childHeight - childYOffset);
        }
        try {
            // Layout can be the last condition to be met, so a start is attempted here as well.
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    private boolean isPortraitMode() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
