/*
 * Runs each main-screen test on a fresh MainActivity built by start, or by its own controller when
 * lifecycle steps are needed. The tests cover the language swap, read-aloud, voice input, the
 * rating dialog and exit sheet shown on Back, and the drawer's intents. Started activities and
 * dialogs are read back through Robolectric shadows, and Koin is stopped after each test.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.storage.local.prefs.TinyDB
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Jobs 4, 5, 6, 16 and 17 on the main screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Idling the main looper after setup runs work the activity posted, such as creating the
     * speech engine.
     */
    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun swapsLanguages() {
        // The controller is kept so the test can pause and resume the same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertEquals("English (En)", text(main, R.id.tvSourceLanguage))
        // The swap exchanges both labels and both codes: en/es becomes es/en.
        main.findViewById<View>(R.id.btnSwitchLanguage).performClick()
        assertEquals("Spanish (Español)", text(main, R.id.tvSourceLanguage))
        assertEquals("English (En)", text(main, R.id.tvDestLanguage))
        assertEquals("es", main.sourceLangCode)
        // The swap lasts past the next resume (back from another screen).
        controller.pause().resume()
        assertEquals("Spanish (Español)", text(main, R.id.tvSourceLanguage))
        // Both codes are checked together, so a resume that reset only one side would still fail.
        assertEquals("es" to "en", main.sourceLangCode to main.targetLangCode)
    }

    @Test
    fun speaksInputAndResult() {
        val main = start()
        // The engine instance exists only after start; reporting SUCCESS marks it ready, as the
        // platform would once bound.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        // Texts are set directly, so only the buttons' reading aloud is tested.
        main.findViewById<TextView>(R.id.tvOrigionalText).text = "good night"
        main.findViewById<View>(R.id.ibInputPronunciate).performClick()
        assertEquals("good night", shadowOf(tts).lastSpokenText)
        main.findViewById<TextView>(R.id.tvResultText).text = "buenas noches"
        main.findViewById<View>(R.id.ibOTPronunciate).performClick()
        assertEquals("buenas noches", shadowOf(tts).lastSpokenText)
    }

    @Test
    fun voiceInputIsAppended() {
        val main = start()
        main.findViewById<View>(R.id.ibMic).performClick()
        val toRecognizer = shadowOf(main).nextStartedActivityForResult
        // The recognizer is asked for the source language, en by default.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, toRecognizer.intent.action)
        assertEquals("en", toRecognizer.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("thank you"))
        // The recognizer's result is delivered to main by hand; the first heard phrase is used.
        shadowOf(main).receiveResult(toRecognizer.intent, Activity.RESULT_OK, heard)
        // The original text was empty, so after appending it equals the heard phrase alone.
        assertEquals("thank you", text(main, R.id.tvOrigionalText))
    }

    @Test
    fun backShowsRatingThenExitSheet() {
        val main = start()
        // The first Back shows the rating dialog instead of leaving.
        main.onBackPressed()
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        rating.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        // Setting a rating of 4 saves user_rating at once, before any button is pressed.
        assertTrue(TinyDB.getInstance(main).getBoolean("user_rating", false))
        // Declining closes the dialog, so the next Back goes on to the exit sheet.
        rating.findViewById<View>(R.id.btn_no).performClick()

        main.onBackPressed()
        // Idling runs the fragment transaction that shows the sheet, so the tag lookup can find
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("bottom_sheet") as DialogFragment
        // The sheet shows the loaded ad's headline in its own view.
        assertEquals("Placeholder ad", sheet.dialog!!.findViewById<TextView>(R.id.ad_headline_bottom).text.toString())
        sheet.dialog!!.findViewById<View>(R.id.btnExit).performClick()
        // The sheet's exit button finishes main.
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerItemsFireTheirIntents() {
        val main = start()
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        // An app is registered for mailto SENDTO so the email item has something to resolve to.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // Each item fires one intent, read in order and written as its action, a space, then its
        // data or nothing.
        val fired = listOf(R.id.nav_email, R.id.nav_feedBack, R.id.nav_privacy_policy, R.id.nav_share).map {
            menu.performIdentifierAction(it, 0)
            val intent = shadowOf(main).nextStartedActivity
            intent.action + " " + (intent.dataString ?: "")
        }
        // Feedback opens the store page for this package, and share has no data, so its string
        // ends with a bare space.
        assertEquals(listOf(
            "android.intent.action.SENDTO mailto:",
            "android.intent.action.VIEW https://play.google.com/store/apps/details?id=" + main.packageName,
            "android.intent.action.VIEW https://policy.example/privacy",
            "android.intent.action.CHOOSER "), fired)
    }
}
