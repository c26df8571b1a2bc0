/*
 * Shows a chosen image under a sweeping bar animation, reads its text with the on-device
 * recognizer and hands the text back to the calling screen as a result. Setup runs in onCreate,
 * then a coroutine on this activity's own scope waits, decodes the file on the IO dispatcher and
 * runs detection on the Default dispatcher. The activity always finishes once a scan completes,
 * with RESULT_OK and the text only when at least one block was found.
 */
package com.obmetra.all.language.translator.easy.ocrreader

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.obmetra.all.language.translator.easy.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanImageActivity : AppCompatActivity(), CoroutineScope {
    // Cancelled in onDestroy, so a scan never outlives its screen
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the status bar already has this colour when the window is
        // first drawn.
        window?.statusBarColor = ContextCompat.getColor(this, R.color.black_80)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_image)
        try {
            findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressed() }
            val slideAnim = AnimationUtils.loadAnimation(this, R.anim.horizentol_move)
            // With no "path" extra the let block is skipped, so no scan starts and the screen
            // stays open until the user goes back.
            val filePath = intent?.extras?.getString("path")
            filePath?.let { path ->
                findViewById<ImageView>(R.id.ivMainImage).setImageURI(Uri.parse(path))
                val barIV = findViewById<ImageView>(R.id.ivBar)
                val layoutParams = barIV.layoutParams
                layoutParams.height = findViewById<ImageView>(R.id.ivMainImage).measuredHeight
                barIV.layoutParams = layoutParams
                barIV.startAnimation(slideAnim)

                // The 4000 ms delay lets the sweep animation play before recognition, which then
                // runs off the main thread.
                launch(Dispatchers.Main) {
                    delay(4000)
                    // decodeFile gives null for a missing or undecodable file, which leads to the
                    // same "Text not detected" toast as an empty scan.
                    val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
                    val txtRecognizer = TextRecognizer.Builder(this@ScanImageActivity).build()
                    // Released however the scan ends, also when the screen closes mid-scan
                    try {
                        // When the recognizer is not operational, a toast is shown and the screen closes.
                        if (!txtRecognizer.isOperational) {
                            Toast.makeText(this@ScanImageActivity, "Detector dependencies are not yet available", Toast.LENGTH_SHORT).show()
                            // No result is set on this path, so the caller receives the default
                            // RESULT_CANCELED.
                            finish()
                        } else {
                            if (bitmap != null) {
                                val frame = Frame.Builder()
                                    .setBitmap(bitmap)
                                    .build()
                                // detect returns a SparseArray, so the loop below walks it by
                                // position with valueAt rather than by key.
                                val detectedTextBlocks = withContext(Dispatchers.Default) { txtRecognizer.detect(frame) }
                                val sb = StringBuilder()

                                // Blocks are joined in index order, each on a line of its own.
                                if (detectedTextBlocks.size() > 0) {
                                    (0 until detectedTextBlocks.size()).forEach {
                                        val block = detectedTextBlocks.valueAt(it)
                                        if (block != null) {
                                            // A separator is added only before later blocks, so
                                            // blocks "A" and "B" give "A\nB" with no trailing
                                            // newline.
                                            if (sb.isNotEmpty()) sb.append('\n')
                                            sb.append(block.value)
                                        }
                                    }
                                    val resultIntent = Intent()
                                    // The caller reads the recognized text under the
                                    // "textToTranslate" key.
                                    resultIntent.putExtra("textToTranslate", sb.toString())
                                    setResult(RESULT_OK, resultIntent)
                                } else {
                                    Toast.makeText(this@ScanImageActivity, "Text not detected", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(this@ScanImageActivity, "Text not detected", Toast.LENGTH_SHORT).show()
                            }
                            // Reached after both the found and the not-found cases, so a scan that
                            // ran always closes this screen.
                            finish()
                        }
                    } finally {
                        txtRecognizer.release()
                    }
                }
            }
        } catch (e: Exception) {
            // Only failures in the synchronous setup land here; the launched block runs later,
            // outside this try.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a pending delay or detection, and the finally
        // block above still releases the recognizer.
        job.cancel()
        super.onDestroy()
    }
}
