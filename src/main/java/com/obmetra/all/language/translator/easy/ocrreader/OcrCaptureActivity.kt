/*
 * Runs a live camera preview whose frames go to a text recognizer, with the found text blocks
 * drawn on a graphic overlay, and hands chosen text back to the calling activity under the
 * "textToTranslate" extra. Text leaves by one of three routes: tapping a single block, the Select
 * All tab joining every block, or importing a gallery image that ScanImageActivity reads and whose
 * result is passed straight on. The camera source is built only once camera permission is held,
 * either in onCreate or in onRequestPermissionsResult. It is then attached and started in
 * onResume, stopped in onPause and released in onDestroy through the preview view. Touches feed a
 * pinch detector that zooms the camera and a tap detector, and back presses show a loaded
 * interstitial ad first.
 */
package com.obmetra.all.language.translator.easy.ocrreader

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.RectF
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.text.TextRecognizer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.ocrreader.ui.camera.CameraSourcePreview
import com.obmetra.all.language.translator.easy.ocrreader.ui.camera.GraphicOverlay

import com.obmetra.all.language.translator.easy.resources.ViewIds
import app.ads.ui.FileUtils
import app.ads.ui.NativeAdLoader
import app.translator.text.common.vision.PermissionRetryListener
import app.translator.text.common.vision.TextGraphic
import app.translator.text.common.vision.TextRecognizerProcessor
import app.translator.text.common.vision.camera.source.CameraSource

import app.permission.PermissionHolder

import java.io.IOException

@Suppress("DEPRECATION")
class OcrCaptureActivity : AppCompatActivity() {

    /**
     * Null until startCameraSource runs, and onResume only attaches it to the preview when it is
     * non-null.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Assigned in onCreate before the camera starts, because startCameraSource passes it to
     * TextRecognizerProcessor and the rationale snackbar anchors on it; returnDetectedText and the
     * tap listener read its graphics.
     */
    private var graphicOverlay: GraphicOverlay<TextGraphic>? = null
    // Helper objects for detecting taps and pinches.
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Both detectors are created at the end of onCreate, and onTouchEvent dereferences them with
     * !!.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Checked by onBackPressed; it stays null when building the ad throws.
     */
    var interstitialAd : InterstitialAd? = null
    //For editing gallery image function
    private val galleryRequestCode = 1
    /**
     * onActivityResult uses these codes to tell the image picker's result (1) from
     * ScanImageActivity's result (2).
     */
    private val scanRequestCode = 2
    /**
     * Any image MIME type is accepted, and the picked URI comes back in onActivityResult under
     * galleryRequestCode.
     */
    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode)
    }
    /**
     * Wires the recognizer to the overlay and configures a back-facing camera source, but does not
     * start it; onResume does that.
     */
    @SuppressLint("InlinedApi")
    private fun startCameraSource(autoFocus: Boolean, useFlash: Boolean) {
        val context = applicationContext
        val textRecognizer = TextRecognizer.Builder(context).build()
        val processor = TextRecognizerProcessor(graphicOverlay)
        // The processor swap happens under the detector's processor lock. Any processor already set
        // gets release() before it is replaced.
        textRecognizer.setProcessor(processor)
        // When detector dependencies are missing, the code only logs and warns, and the camera
        // source is still built. Passing a null receiver to registerReceiver returns the current
        // sticky low-storage broadcast, or null if storage is not low, and registers nothing.
        if (!textRecognizer.isOperational) {
            Log.w(TAG, "Detector dependencies are not yet available.")
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            if (registerReceiver(null, lowStorageFilter) != null) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show()
                Log.w(TAG, getString(R.string.low_storage_error))
            }
        }
        // The requested preview size is 1280x1024 at 2 frames per second, which limits how often
        // frames are recognized.
        cameraSource = CameraSource(null)
                .apply {
                    if (context == null) {
                        throw IllegalArgumentException("No context supplied.")
                    }
                    this.context = context
                    this.facing = Camera.CameraInfo.CAMERA_FACING_BACK
                    this.requestedPreviewWidth = 1280
                    this.requestedPreviewHeight = 1024
                    this.requestedFps = 2.0f
                    // The torch is used only when useFlash is true; otherwise flash mode is left
                    // null.
                    this.flashMode = if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else null
                    this.focusMode = when {
                        // Continuous-video focus is chosen only when autoFocus is true.
                        autoFocus -> Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                        else -> null
                    }
                    // The frame processor is the inner class of this camera source and receives
                    // textRecognizer, so the recognizer gets the camera frames.
                    this.frameProcessor = this.FrameProcessor(textRecognizer)
                }
    }

    /**
     * Joins the value of every block on the overlay into one string, each prefixed with a space
     * and followed by a newline, so blocks "Hi" and "There" give " Hi\n There\n". It then finishes
     * with RESULT_OK. If the list is empty or the overlay is null, only a toast shows and the
     * activity stays open. If every block or value is null, an empty string is still returned.
     */
    private fun returnDetectedText() {
        val allTexts = graphicOverlay?.getGraphicList()
        if (allTexts != null && allTexts.size > 0) {
            var textToTranslate = ""
            for (i in allTexts.indices) {
                val block = allTexts[i].textBlock
                if (block != null && block.getValue() != null) {
                    textToTranslate = "$textToTranslate ${block.getValue()}\n"
                }
            }
            // A result intent of its own carries the text back.
            val data = Intent()
            // Same extra key used by the tap path and the scan relay, so the caller reads all
            // three routes the same way.
            data.putExtra("textToTranslate", textToTranslate)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            Toast.makeText(this, "Not any text detected", Toast.LENGTH_SHORT).show()
        }
    }
    // **************** gallery access permission in tab layout ***************** //
    private fun onTabTapped(tab: TabLayout.Tab?, permissionNoOp: () -> Unit) {
        // Positions follow the order of the tabs added in setupTabs: 0 is Import and 1 is Select
        // All.
        when (tab?.position) {
            0 -> {
                val perms = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                when {
                    // When the permission is already granted, the gallery opens straight away.
                    // Otherwise askPermissions gets openGallery and permissionNoOp as its two callbacks.
                    perms.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED } -> openGallery()
                    else -> PermissionHolder.askPermissions(this, this, {
                        // Runs when the permission is granted through PermissionHolder.
                        openGallery()
                    }, permissionNoOp,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            1 -> {
                // Returns every detected block at once instead of waiting for a tap.
                returnDetectedText()
            }
        }
    }
    //**************************  File Helper   ******
    /*
    * Using Custom Methods for getting real path instead of getting content path
    * */
    private fun getRealPath(uri: Uri): String? {
        // Turns a picked URI into a file path for ScanImageActivity. Document URIs are handled for
        // external storage, downloads and media providers. Other content URIs go to FileUtils,
        // except Google Photos, which gives its last path segment. File URIs give their path, and
        // anything else gives null, after which onActivityResult does nothing.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document ID such as "primary:DCIM/a.jpg" splits into the volume type "primary"
                // and the relative path "DCIM/a.jpg", which is appended to the external storage
                // directory.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                try {
                    // A non-primary volume matches none of the later authorities, so it ends with
                    // null.
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if ("com.android.providers.downloads.documents" == uri.authority) {
                // The ID must parse as a Long; a non-numeric ID throws NumberFormatException,
                // which is caught, and the method then returns null.
                val id = DocumentsContract.getDocumentId(uri)
                try {
                    val downloadsUri = Uri.parse("content://downloads/public_downloads")
                    return FileUtils.getRealPathFromUri(this,
                            ContentUris.withAppendedId(downloadsUri, id.toLong()), null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if ("com.android.providers.media.documents" == uri.authority) {
                // An ID such as "image:42" selects the images table and queries it with "_id=?"
                // bound to "42". Types other than image, video and audio leave contentUri null
                // when it is passed to FileUtils.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                return FileUtils.getRealPathFromUri(this, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return if ("com.google.android.apps.photos.content" == uri.authority)
                uri.lastPathSegment else FileUtils.getRealPathFromUri(this, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * The order of the tabs sets the positions that onTabTapped switches on.
     */
    private fun setupTabs() {
        val tabLayout: TabLayout = findViewById(ViewIds.tabLayout)

        tabLayout.addTab(tabLayout.newTab()
                .apply {
                    this.setText("Import")
                    this.setIcon(R.drawable.ic_image_white_24dp)
                })

        tabLayout.addTab(tabLayout.newTab()
                .apply {
                    this.setText("Select All")
                    this.setIcon(R.drawable.ic_selection_white_24dp)
                })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reselection is routed too, so tapping the same tab again repeats its action; the
                // empty lambda means a denied storage permission does nothing.
                onTabTapped(tab) { }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabTapped(tab) { }
            }

            // Unselection needs no action.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * The gallery branch forwards the image's path to ScanImageActivity. A null path does nothing,
     * and a result with no URI shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val intent = Intent(this, ScanImageActivity::class.java)
                val selectedImage = data.data
                if (selectedImage != null) {
                    val path = getRealPath(selectedImage)
                    if (path != null) {
                        intent.putExtra("path", path)
                        startActivityForResult(intent, scanRequestCode)
                    }
                } else {
                    Toast.makeText(this, "Image not selected", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == scanRequestCode) {
            /*  Its only applied when we are coming back after editing the selected gallery image
             *  So we directly send fly text to result caller to translate
             * */
            if (resultCode == Activity.RESULT_OK) {
                // ScanImageActivity's own result intent becomes this activity's result, so the
                // caller gets its "textToTranslate" unchanged; a cancelled scan keeps this screen
                // open.
                data?.apply {
                    this.putExtra("textToTranslate", this.getStringExtra("textToTranslate"))
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the ad is loaded, show() runs and the back action is deferred to onAdClosed(), which
        // calls this method again.
        if (interstitialAd != null && interstitialAd!!.isLoaded) {
            interstitialAd!!.show()
            // The listener is set after show(), and it replaces any listener set earlier.
            interstitialAd!!.adListener = object: AdListener() {
                override fun onAdClosed() {
                    onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }
    /**
     * The status bar colour is set before super.onCreate. Everything else sits in one try, so an
     * exception logs and leaves any later fields unassigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window?.statusBarColor = ContextCompat.getColor(this, R.color.black_80)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ocr_capture)
        try {
            val adUnitId = getString(R.string.interstitial_ad_id)
            // Any failure building the ad leaves interstitialAd null, so back presses skip
            // straight to super.onBackPressed().
            interstitialAd = try {
                val ad = InterstitialAd(this)
                // NativeAdLoader.interstitialAd and interstitialAd hold the same instance.
                NativeAdLoader.interstitialAd = ad
                ad.adUnitId = adUnitId
                NativeAdLoader.interstitialAd?.loadAd(AdRequest.Builder().build())
                NativeAdLoader.interstitialAd
            } catch (e : Exception) {
                e.printStackTrace()
                null
            }
            setupToolbarControls()
            setupTabs()
            graphicOverlay = findViewById(R.id.graphicOverlay)
            // Set good defaults for capturing text.
            val autoFocus = true
            val useFlash = false

            // Check for the camera permission before accessing the camera.  If the
            // permission is not granted yet, request permission.
            val rc = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
            if (rc == PackageManager.PERMISSION_GRANTED) {
                startCameraSource(autoFocus, useFlash)
            } else {
                val perms = arrayOf(android.Manifest.permission.CAMERA)

                when {
                    // When the rationale check returns false the request goes out at once. Otherwise a
                    // rationale snackbar with PermissionRetryListener is shown first.
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) -> ActivityCompat.requestPermissions(this, perms, RC_HANDLE_CAMERA_PERM)
                    else -> {
                        // Built with the same permission array that would otherwise be requested
                        // directly.
                        val listener = PermissionRetryListener(this, perms)

                        // LENGTH_INDEFINITE keeps the rationale on screen until its action is
                        // tapped or it is dismissed.
                        Snackbar.make(graphicOverlay!!, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.ok, listener)
                                .show()
                    }
                }
            }

            // Created only after the camera setup, and required by onTouchEvent.
            val gestureListener = TapGestureListener()
            gestureDetector = GestureDetector(this, gestureListener)
            val scaleListener = ScaleGestureListener()
            scaleGestureDetector = ScaleGestureDetector(this, scaleListener)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts the camera.
     */
    override fun onResume() {
        super.onResume()
        // 0 is ConnectionResult.SUCCESS, so any other value is an availability error code for
        // getErrorDialog.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
        // A non-zero availability code shows the error dialog under RC_HANDLE_GMS. The camera
        // start below still runs.
        if (code != 0) {
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS, null)
            dlg.show()
        }
        if (cameraSource != null) {
            try {
                val preview = findViewById<CameraSourcePreview>(ViewIds.preview)!!
                val source = cameraSource
                // Attach the overlay and the camera source to the preview and start it.
                try {
                    // The overlay is attached before the source, and startRequested is set before
                    // startIfReady is called.
                    preview.overlay = graphicOverlay
                    try {
                        if (source == null) {
                            preview.cameraSource?.stop()
                        }
                        preview.cameraSource = source
                        if (source != null) {
                            preview.startRequested = true
                            preview.startIfReady()
                        }
                    } catch (e : RuntimeException) {
                        e.printStackTrace()
                    }
                } catch (e : RuntimeException) {
                    e.printStackTrace()
                }
            } catch (e : IOException) {
                Log.e(TAG, "Unable to start camera source.", e)
                // Releasing the source and setting it to null makes later onResume calls skip the
                // preview setup.
                cameraSource!!.release()
                cameraSource = null
            }
        }
    }

    /**
     * Stops the camera.
     */
    override fun onPause() {
        super.onPause()
        // Only stops the source, keeping it for onResume to restart; a missing preview view is
        // skipped.
        findViewById<CameraSourcePreview>(ViewIds.preview)?.let {
            it.cameraSource?.stop()
        }
    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<CameraSourcePreview>(ViewIds.preview)?.let {
            // Clearing the preview's reference after release stops the released source from being
            // stopped or released again through the preview.
            it.cameraSource?.release()
            it.cameraSource = null
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on requestPermissions.
     *
     * **Note:** It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     *
     * @param requestCode  The request code passed in requestPermissions.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either android.content.pm.PackageManager.PERMISSION_GRANTED
     * or android.content.pm.PackageManager.PERMISSION_DENIED. Never null.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        // Only the camera request is handled here; storage requests made through PermissionHolder
        // reach super.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: $requestCode")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // Only the first result is checked, because only CAMERA is requested under this code; an
        // interrupted request gives an empty array and falls through to the denial dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source")
            // We have permission, so create the camerasource
            val autoFocus = intent.getBooleanExtra("AutoFocus", true)
            val useFlash = intent.getBooleanExtra("UseFlash", false)
            startCameraSource(autoFocus, useFlash)
            return
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.size +
                " Result code = " + if (grantResults.isNotEmpty()) grantResults[0] else "(empty)")

        // With the camera denied, the dialog's OK button closes the activity.
        val listener = DialogInterface.OnClickListener { _, _ -> finish() }

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Multitracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show()
    }
    /**
     * Returns the text of the tapped text graphic to the caller, if one was tapped.
     */
    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Raw coordinates are screen-based, so the overlay's on-screen origin is subtracted. A tap
         * at (500, 800) on an overlay placed at (0, 200) tests the point (500, 600). Each block's
         * bounding box goes through translateRect before the test, and the first box containing
         * the point wins. The overlay lock is held while the graphics are walked.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rawX = e.rawX
            val rawY = e.rawY
            val overlay = graphicOverlay!!
            var tapped: TextGraphic? = null
            synchronized(overlay.lock) {
                val location = IntArray(2)
                overlay.getLocationOnScreen(location)
                for (graphic in overlay.graphics) {
                    val x = rawX - location[0]
                    val y = rawY - location[1]
                    val textGraphic = graphic as TextGraphic
                    val block = textGraphic.textBlock ?: continue
                    if (textGraphic.translateRect(RectF(block.boundingBox)).contains(x, y)) {
                        tapped = textGraphic
                        break
                    }
                }
            }
            val text = tapped?.textBlock

            if (text != null) {
                // A block whose value is null is only logged, and the activity stays open.
                if (text.getValue() == null) {
                    Log.d(TAG, "text data is null")
                } else {
                    val data = Intent().apply {
                            this.putExtra("textToTranslate", text.getValue())
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            } else {
                Log.d(TAG, "no text detected")
            }
            // A hit block consumes the tap even when its value was null.
            return text != null || super.onSingleTapConfirmed(e)
        }
    }
    private inner class ScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Returning false makes the detector keep accumulating movement, so scaleFactor in
         * onScaleEnd covers the whole pinch.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return false
        }
        /**
         * Returning true lets the gesture continue to onScale and onScaleEnd.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }
        /**
         * Applies one zoom change per pinch, under the camera lock, and only when a camera is open
         * and supports zoom.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            cameraSource?.run {
                val scale = detector.scaleFactor
                synchronized(this.cameraLock) {
                    if (this.camera != null) {
                        val parameters = this.camera!!.parameters
                        if (!parameters.isZoomSupported) {
                            Log.w("OpenCameraSource", "Zoom is not supported on this device")
                        } else {
                            val maxZoom = parameters.maxZoom
                            val currentZoom = parameters.zoom + 1
                            // Zoom in by a tenth of the range per step, zoom out proportionally.
                            val newZoom = Math.round(if (scale > 1.0f) scale * (maxZoom / 10) + currentZoom
                                    else scale * currentZoom) - 1
                            // The result is clamped to 0..maxZoom before it is written back to the
                            // camera.
                            parameters.zoom = if (newZoom < 0) 0 else if (newZoom > maxZoom) maxZoom else newZoom
                            this.camera!!.parameters = parameters
                        }
                    }
                }
            }
        }
    }
    /**
     * Both detectors are called before the results are OR-ed, so each sees every event even when
     * the other handles it.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val scaleHandled = scaleGestureDetector!!.onTouchEvent(e)
        val tapHandled = gestureDetector!!.onTouchEvent(e)
        return scaleHandled || tapHandled || super.onTouchEvent(e)
    }

    // ***********************  Setup toolbarControls ************************* //
    private fun setupToolbarControls(){
        // Routed through onBackPressed so the interstitial shows before leaving.
        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener {
            onBackPressed()
        }
        val spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.spinner_list_item_array
        , R.layout.spinner_item_camera)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_down_drop)
        findViewById<AppCompatSpinner>(ViewIds.pSelectionSpinner).apply {
            this.adapter = spinnerAdapter
            // A selection only changes the shared TextGraphic.selectedPosition.
            this.onItemSelectedListener = SpinnerSelectionListener()
        }
    }
    companion object {
        private const val TAG = "OcrCaptureActivity"
        // Intent request code to handle updating play services if needed.
        private const val RC_HANDLE_GMS = 9001
        // Permission request codes need to be < 256
        const val RC_HANDLE_CAMERA_PERM = 2
    }
}
