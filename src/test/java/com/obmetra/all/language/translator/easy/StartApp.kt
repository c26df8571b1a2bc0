package com.obmetra.all.language.translator.easy

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.obmetra.all.language.translator.easy.view.activity.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (not a test: Surefire runs it only when named). Robolectric is the
 * Android host: it creates the Application named in the manifest, then this starts the activity
 * that the manifest's MAIN/LAUNCHER filter names, prints what it shows, taps its start button
 * as a user would on the first launch, and prints the activity it goes on to.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val server = StandInServer()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Launcher activity: ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        println("It shows:")
        printTexts(activity.window.decorView)
        activity.findViewById<View>(R.id.btnLetsStart)?.takeIf { it.visibility == View.VISIBLE }?.let {
            println("(tap on \"${(it as TextView).text}\")")
            it.performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        println("It goes on to: ${shadowOf(activity).nextStartedActivity?.component?.className}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
