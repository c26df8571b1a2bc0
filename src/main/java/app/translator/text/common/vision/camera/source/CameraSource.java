/*
 * Owns one Camera and one processing thread. start opens the camera through createCamera and
 * launches the FrameProcessor, and stop joins that thread before it releases the camera. Preview
 * frames arrive through the camera callback into setNextFrame, which keeps only the newest one.
 * run takes that frame, wraps it in a Frame with the size from createCamera and the rotation from
 * setRotation, and gives the byte array back to the camera after the detector returns. cameraLock
 * guards opening and closing, and FrameProcessor's own lock guards the pending frame.
 */
package app.translator.text.common.vision.camera.source;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the camera preview and feeds its frames to a detector. The camera is opened with the preview
 * size and frame rate nearest to the requested ones and the requested focus and flash modes where the
 * camera has them. A processing thread hands the latest preview frame, tagged with the rotation that
 * makes it upright, to the detector as fast as the detector takes them; frames that come while it is
 * busy are dropped. The caller sets the public fields before start.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    private static final String TAG = "OpenCameraSource";

    public Context context;
    /**
     * start, stop and release all hold this lock, so opening and closing the camera cannot
     * interleave.
     */
    public final Object cameraLock = new Object();
    public Camera camera;
    /**
     * createCamera uses the first camera with this facing and throws RuntimeException when none
     * matches.
     */
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * These are targets: createCamera picks the supported size and fps range closest to them.
     */
    public int requestedPreviewWidth = 1024;
    public int requestedPreviewHeight = 768;
    public float requestedFps = 30.0f;
    /**
     * Null keeps the camera's default. After createCamera, this field and flashMode hold the mode
     * the camera actually uses, which can differ from the one requested.
     */
    public String focusMode = null;
    public String flashMode = null;
    public FrameProcessor frameProcessor;
    /** Frame.ROTATION_*: quarter turns that bring a preview frame upright. */
    private int rotation;
    /**
     * Null until createCamera runs. After that, every Frame is built with this size and the buffer
     * size is computed from it.
     */
    private Size previewSize;
    private Thread processingThread;
    /**
     * Maps each callback buffer to its wrapper. byte[] keys compare by reference, so a lookup only
     * succeeds for the exact arrays made by createPreviewBuffer, which the camera hands back in
     * onPreviewFrame.
     */
    private final Map<byte[], ByteBuffer> bytesToByteBuffer = new HashMap<>();

    public CameraSource(Context context) {
        this.context = context;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    /** Opens the camera and starts the preview on the surface and the processing thread. */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            // A second start while the camera is open does nothing, so the preview and the thread
            // are not duplicated.
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // A new Thread is needed on each start because a finished thread cannot be restarted.
            // setActive(true) runs before start so run does not return at once after an earlier
            // stop.
            processingThread = new Thread(frameProcessor);
            frameProcessor.setActive(true);
            processingThread.start();
        }
        return this;
    }

    /** Stops the processing thread and closes the camera; start can open it again. */
    public void stop() {
        synchronized (cameraLock) {
            // Clearing active wakes run so it returns. join then waits for any detector call in
            // progress, because run still hands a buffer back to the camera before the camera is
            // released.
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Log.d(TAG, "Frame processing thread interrupted on release.");
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                // Removing the callback stops further frames from reaching setNextFrame.
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to clear camera preview: " + e);
                }
                camera.release();
                camera = null;
            }
            // Drops the old buffers; the next createCamera allocates fresh ones for its preview
            // size.
            bytesToByteBuffer.clear();
        }
    }

    /** Stops the camera and releases the detector. */
    public void release() {
        synchronized (cameraLock) {
            // stop runs first so the processing thread has finished before the detector it uses is
            // released.
            stop();
            frameProcessor.release();
        }
    }

    private Camera createCamera() {
        int requestedCameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                requestedCameraId = i;
                break;
            }
        }
        if (requestedCameraId == -1) {
            throw new RuntimeException("Could not find requested camera.");
        }
        Camera camera = Camera.open(requestedCameraId);
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size bestSize = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // The score is the sum of the width and height gaps. With the default 1024x768,
            // 960x720 scores 64+48=112 and beats 1280x720 at 256+48=304. On a tie the earlier size
            // is kept.
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            if (diff < minDiff) {
                bestSize = size;
                minDiff = diff;
            }
        }
        if (bestSize == null) {
            throw new RuntimeException("Could not find suitable preview size.");
        }
        previewSize = new Size(bestSize.width, bestSize.height);

        // Camera fps ranges are in thousandths of a frame, so 30.0 becomes 30000. Each range
        // scores the distance of its min plus the distance of its max: [30000,30000] scores 0 and
        // [15000,30000] scores 15000.
        int desiredFpsScaled = (int) (requestedFps * 1000.0f);
        int[] fpsRange = null;
        minDiff = Integer.MAX_VALUE;
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            int diff = Math.abs(desiredFpsScaled - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desiredFpsScaled - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                fpsRange = range;
                minDiff = diff;
            }
        }
        if (fpsRange == null) {
            throw new RuntimeException("Could not find suitable preview frames per second range.");
        }

        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        // NV21 must match the format used in createPreviewBuffer and in the Frame that run builds.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Runs before setParameters so the picture rotation it sets is applied together with the
        // other parameters.
        setRotation(camera, parameters, cameraInfo);

        if (focusMode != null) {
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            } else {
                Log.i(TAG, "Camera focus mode: " + focusMode + " is not supported on this device.");
            }
        }
        // Read back so the field shows the mode the camera will use, including its default when
        // nothing was requested or the request was not supported.
        focusMode = parameters.getFocusMode();
        if (flashMode != null) {
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            } else {
                Log.i(TAG, "Camera flash mode: " + flashMode + " is not supported on this device.");
            }
        }
        flashMode = parameters.getFlashMode();
        camera.setParameters(parameters);

        // Four buffers: one the detector reads, one waiting, two the camera fills.
        camera.setPreviewCallbackWithBuffer(new CameraPreviewCallback());
        // With a buffered callback the camera only fills buffers it has been given, so without
        // these no frame would arrive.
        for (int i = 0; i < 4; i++) {
            camera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return camera;
    }

    private void setRotation(Camera camera, Camera.Parameters parameters, Camera.CameraInfo cameraInfo) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        // Display rotation in degrees; ROTATION_0 and any other value leave it at 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera adds the display rotation instead of subtracting it. For example,
            // orientation 270 at ROTATION_0 gives angle 270 and displayAngle 90.
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360; // compensate for it being mirrored
        } else {
            // For the back camera, orientation 90 at ROTATION_0 gives (90-0+360)%360 = 90, and at
            // ROTATION_90 it gives 0. Adding 360 keeps the result from going negative.
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // 90 degrees gives 1 and 270 gives 3; run tags every Frame with this value.
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        // This setting affects taken pictures only. Preview bytes stay in sensor orientation,
        // which is why each Frame carries a rotation instead.
        parameters.setRotation(angle);
    }

    private byte[] createPreviewBuffer(Size previewSize) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = (long) previewSize.getHeight() * previewSize.getWidth() * bitsPerPixel;
        // NV21 uses 12 bits per pixel. 960x720 needs 8294400 bits, which is 1036800 bytes, and the
        // buffer gets one byte more. The long product keeps large sizes from overflowing an int.
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        // The wrapper must expose this exact array, because setNextFrame and run switch between
        // the array and the wrapper by reference.
        if (!buffer.hasArray() || (buffer.array() != byteArray)) {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
        bytesToByteBuffer.put(byteArray, buffer);
        return byteArray;
    }

    private class CameraPreviewCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Called by the camera for each filled buffer; it only swaps the pending frame, so the
            // callback returns quickly.
            frameProcessor.setNextFrame(data, camera);
        }
    }

    /**
     * Hands preview frames to the detector on the processing thread, always the newest one.
     */
    public class FrameProcessor implements Runnable {
        private Detector<?> detector;
        /**
         * Frame timestamps are milliseconds since this processor was created.
         */
        private final long startTimeMillis = SystemClock.elapsedRealtime();
        private final Object lock = new Object();
        private boolean active = true;
        private long pendingTimeMillis;
        /**
         * Counts every frame accepted by setNextFrame, including ones later dropped, so the ids
         * the detector sees can skip numbers.
         */
        private int pendingFrameId = 0;
        private ByteBuffer pendingFrameData;

        public FrameProcessor(Detector<?> detector) {
            this.detector = detector;
        }

        void release() {
            // Leaves detector null, so run must not be started again after this.
            detector.release();
            detector = null;
        }

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                // Wakes run if it is waiting, so a false value ends the loop without waiting for
                // another frame.
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                // A frame that run has not taken yet is dropped: its buffer goes straight back to
                // the camera, so only the newest frame waits.
                if (pendingFrameData != null) {
                    camera.addCallbackBuffer(pendingFrameData.array());
                    pendingFrameData = null;
                }
                // An array that is not in the map, for example one from before stop cleared the
                // map, is skipped.
                if (!bytesToByteBuffer.containsKey(data)) {
                    Log.d(TAG, "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                    return;
                }
                pendingTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                pendingFrameId++;
                pendingFrameData = bytesToByteBuffer.get(data);
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            Frame outputFrame;
            ByteBuffer data;
            while (true) {
                synchronized (lock) {
                    // The loop also covers spurious wakeups. It waits until a frame is pending or
                    // active is cleared.
                    while (active && (pendingFrameData == null)) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.d(TAG, "Frame processing loop terminated.", e);
                            return;
                        }
                    }
                    // Checked after waiting, so a pending frame is abandoned once the processor is
                    // inactive.
                    if (!active) {
                        return;
                    }
                    // Built inside the lock so the id, timestamp and data all belong to the same
                    // frame even if setNextFrame runs meanwhile.
                    outputFrame = new Frame.Builder()
                            .setImageData(pendingFrameData, previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                            .setId(pendingFrameId)
                            .setTimestampMillis(pendingTimeMillis)
                            .setRotation(rotation)
                            .build();
                    data = pendingFrameData;
                    // Clearing the field takes ownership: setNextFrame will not give this buffer
                    // back to the camera while the detector reads it.
                    pendingFrameData = null;
                }
                try {
                    // Runs outside the lock, so the camera can deliver and replace the pending
                    // frame while detection runs.
                    detector.receiveFrame(outputFrame);
                } catch (Throwable t) {
                    Log.e(TAG, "Exception thrown from receiver.", t);
                } finally {
                    // The buffer is returned even when the detector throws; otherwise the camera
                    // would run out of buffers and stop delivering frames.
                    camera.addCallbackBuffer(data.array());
                }
            }
        }
    }
}
