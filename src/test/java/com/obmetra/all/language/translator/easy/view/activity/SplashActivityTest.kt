/*
 * Checks the first launch on Splash: the terms and the start button are shown, the tap saves the
 * agreement, and after the delay Main is started.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.view.View
import app.storage.local.prefs.TinyDB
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 1: the first launch shows the terms; "Let's start" saves the agreement and goes on to Main after the delay. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Koin is stopped so a later test can start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun termsThenMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val start = splash.findViewById<View>(R.id.btnLetsStart)
        // On a first launch nothing is agreed yet, so both the start button and the policy text
        // are visible.
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvPolicy).visibility)

        start.performClick()
        assertTrue(TinyDB.getInstance(splash).getBoolean("agreed_with_terms", false))
        // The loader shows while Splash waits out its delay.
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvLoader).visibility)
        // Seven seconds of main-looper time passes Splash's delay, so the next screen has been
        // started.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)

        val next = shadowOf(splash).nextStartedActivity
        // The one screen Splash starts next is Main.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
