/*
 * Tests the OCR flow from MainActivity's OCR tab to OcrCaptureActivity and back, using native
 * graphics so that drawn text becomes real pixels for recognition. openFromMain starts Main,
 * selects its OCR tab and builds the capture activity from the intent Main started for a result.
 * It stores both for mainInputAfter, which must be called afterwards and hands the capture result
 * back to Main. One test imports a printed image through the chooser and ScanImageActivity, one
 * feeds in a camera preview frame and taps the recognised block, and one denies the camera
 * permission.
 */
package com.obmetra.all.language.translator.easy.ocrreader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.view.activity.MainActivity
import com.obmetra.all.language.translator.easy.view.activity.waitFor
import com.obmetra.all.language.translator.easy.ocrreader.ui.camera.CameraSourcePreview
import com.obmetra.all.language.translator.easy.ocrreader.ui.camera.GraphicOverlay
import app.translator.text.common.vision.TextGraphic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Jobs 13 and 14: text read from the camera or from an imported image goes back to Main's input. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrCaptureActivityTest {
    /**
     * Set by openFromMain and read by mainInputAfter, so a test must call them in that order.
     */
    private lateinit var main: MainActivity
    private lateinit var toOcr: Intent

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Main's OCR tab opens the capture screen for a result. */
    private fun openFromMain(): ActivityController<OcrCaptureActivity> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Tab 1 starts the capture screen for a result, and the intent is kept so the result can
        // be delivered under it.
        toOcr = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(OcrCaptureActivity::class.java, toOcr).setup()
    }

    private fun mainInputAfter(ocr: OcrCaptureActivity): String {
        assertTrue(ocr.isFinishing)
        // Hands the capture screen's result to Main as the answer to the intent Main started, then
        // reads Main's input field.
        shadowOf(main).receiveResult(toOcr, shadowOf(ocr).resultCode, shadowOf(ocr).resultIntent)
        return main.findViewById<TextView>(R.id.tvOrigionalText).text.toString()
    }

    /** A white picture with each text printed at its own height (the last one at the middle). */
    private fun printed(width: Int, height: Int, vararg texts: String): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Reversing puts the last text at index 0, drawn with its baseline at the middle, and each
        // earlier text 400 px higher. For a height of 1000 with two texts, the second text sits at
        // y 500 and the first at y 100.
        texts.reversed().forEachIndexed { i, text ->
            canvas.drawText(text, 40f, height / 2f - i * 400f, Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true })
        }
        return bitmap
    }

    @Test
    fun importedImageWordsComeBack() {
        val app = RuntimeEnvironment.getApplication()
        // Reading the picked image needs storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "words.png")
        FileOutputStream(image).use { printed(800, 1000, "CITY LIBRARY", "OPEN MONDAY").compress(Bitmap.CompressFormat.PNG, 100, it) }

        val ocr = openFromMain().get()
        ocr.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select() // "Import"
        val chooser = shadowOf(ocr).nextStartedActivityForResult
        // Selecting the import tab must start a chooser for a result.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The chooser's answer is the file's URI, as a picker would return it.
        shadowOf(ocr).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        // Choosing an image leads to ScanImageActivity being started for a result.
        val scanStart = shadowOf(ocr).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanImageActivity::class.java, scanStart.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the picture is read off the main thread: with the main thread idle, the screen is still up
        assertFalse(scan.isFinishing)
        waitFor("the scan") { scan.isFinishing }
        // The scan's result goes back to the capture screen, and mainInputAfter then checks that
        // the capture screen is finishing.
        shadowOf(ocr).receiveResult(scanStart.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)

        // each text block on a line of its own
        assertEquals("CITY LIBRARY\nOPEN MONDAY", mainInputAfter(ocr))
    }

    @Test
    fun tappedCameraBlockComesBack() {
        // The camera permission is granted up front, so no permission request interrupts the
        // preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A phone's back camera: its sensor is mounted a quarter turn from the portrait screen.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val controller = openFromMain()
        val ocr = controller.get()
        val preview = ocr.findViewById<CameraSourcePreview>(R.id.preview)
        // Calling surfaceCreated on each registered callback of the fake holder gives the preview
        // a surface to start the camera on.
        val holder = shadowOf(preview.getChildAt(0) as SurfaceView).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) } // the device's surface is ready

        // The camera delivers one preview frame of printed words held upright in front of the phone
        // (NV21: the sensor's luminance plane, a quarter turn from upright, then neutral chroma).
        val camera = preview.cameraSource.camera!!
        // The preview size is the sensor's frame, given as width by height.
        val size = camera.parameters.previewSize
        val upright = IntArray(size.width * size.height)
        // The text is printed into a portrait bitmap, size.height wide and size.width tall, and
        // read out with a row stride of size.height.
        printed(size.height, size.width, "OPEN DOOR").getPixels(upright, 0, size.height, 0, 0, size.height, size.width)
        val buffer = shadowOf(camera).addedCallbackBuffers[0]
        // Filling with 128 first leaves every byte after the luminance plane at neutral chroma.
        java.util.Arrays.fill(buffer, 128.toByte())
        // Sensor pixel (x, y) takes the upright pixel at row x, column size.height - 1 - y, which
        // is a quarter turn; for example, sensor (0, 0) reads the last pixel of the upright top
        // row. Luminance is 0.299 R + 0.587 G + 0.114 B worked in thousandths, so white gives 255
        // and black gives 0.
        for (y in 0 until size.height) for (x in 0 until size.width) {
            val p = upright[x * size.height + (size.height - 1 - y)]
            buffer[y * size.width + x] = ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte()
        }
        // Delivers that buffer as a single preview frame.
        shadowOf(camera).invokePreviewCallback(buffer)

        val overlay = ocr.findViewById<GraphicOverlay<TextGraphic>>(R.id.graphicOverlay)
        val until = System.currentTimeMillis() + 20000
        // Detection adds the graphic without waiting on the main looper, so this only sleeps and
        // polls, for up to 20 seconds. The idle after it runs anything the detection posted to the
        // main thread.
        while (overlay.getGraphicList().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that there is exactly one block.
        val graphic = overlay.getGraphicList().single()
        assertEquals("OPEN DOOR", graphic.textBlock.value)

        // Tap the middle of the block as drawn on the overlay.
        val box = graphic.translateRect(RectF(graphic.textBlock.boundingBox))
        val location = IntArray(2)
        // Adding the overlay's on-screen position turns view coordinates into the coordinates the
        // activity's touch dispatch uses.
        overlay.getLocationOnScreen(location)
        val x = location[0] + box.centerX()
        val y = location[1] + box.centerY()
        val down = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap.
        ocr.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ocr.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        // One second of main looper time lets the tap handling finish the activity with its
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("OPEN DOOR", mainInputAfter(ocr))
        controller.pause().destroy()
    }

    @Test
    fun deniedCameraShowsMessage() {
        val ocr = openFromMain().get()
        // This test grants no camera permission, so opening the screen asks for it, and only for
        // CAMERA.
        val request = shadowOf(ocr).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // Denying the permission must bring up an alert showing the no_camera_permission message.
        ocr.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(ocr.getString(R.string.no_camera_permission), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
