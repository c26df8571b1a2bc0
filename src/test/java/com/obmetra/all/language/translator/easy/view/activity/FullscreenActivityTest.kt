/*
 * Sets a result on main's result view, copies it, and opens full screen through the intent main
 * started, which is replayed into a FullscreenActivity build. It then checks that the full-screen
 * copy button and Back work there.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.obmetra.all.language.translator.easy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: Main's result is copied, shown full screen, copied there too, and Back closes it. */
@RunWith(RobolectricTestRunner::class)
class FullscreenActivityTest {

    /**
     * Koin is stopped after each test so the next test's activity can start its own context.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun resultIsCopiedAndShownFullScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The result text is set directly, so the test does not depend on a translation.
        main.findViewById<TextView>(R.id.tvResultText).text = "buenos dias"
        main.findViewById<View>(R.id.ibCopy).performClick()
        assertEquals("buenos dias", clipboard.primaryClip!!.getItemAt(0).text.toString())

        main.findViewById<View>(R.id.ibFullScreen).performClick()
        val toFullscreen = shadowOf(main).nextStartedActivity
        // Building from the intent main started passes the same extras to the full-screen screen.
        val full = Robolectric.buildActivity(FullscreenActivity::class.java, toFullscreen).setup().get()
        assertEquals("buenos dias", full.findViewById<TextView>(R.id.tvFullScreenText).text.toString())
        // Clearing the clipboard first proves the next copy comes from the full-screen button, not
        // from main's earlier copy.
        clipboard.clearPrimaryClip()
        full.findViewById<View>(R.id.copy).performClick()
        assertEquals("buenos dias", clipboard.primaryClip!!.getItemAt(0).text.toString())
        full.findViewById<View>(R.id.back).performClick()
        assertTrue(full.isFinishing)
    }
}
