/*
 * Exercises TranslateActivity end to end against the StandInServer. The search action rejects
 * empty and over-long input with toasts, then translates three texts and updates the source label
 * from the language identified. The last result is copied, spoken through Robolectric's
 * TextToSpeech shadow and saved as a favourite. The test reads that favourite back from the
 * repository and from a freshly built FavouriteActivity list.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.translate.sync.LanguageRepository
import com.obmetra.all.language.translator.easy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun translatesRelabelsCopiesSpeaksAndSavesAFavourite() {
        // This is registered before the activity is built, so the shadow engine reports Spanish,
        // the target code es seen in the results, as available when the result is spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        val activity = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.etTranslate)
        val result = activity.findViewById<TextView>(R.id.tvTranslatedResult)
        val source = activity.findViewById<TextView>(R.id.tvSourceLanguage)

        // The search action on an empty field is refused at once with a toast, so no waiting is
        // needed before reading it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Enter  language to translate", ShadowToast.getTextOfLatestToast())
        // 6001 characters is one past the 6000 the message names, so the length check refuses this
        // input.
        input.setText("a".repeat(6001))
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Limit exceeded .Maximum text should be less than 6000", ShadowToast.getTextOfLatestToast())

        // Nothing identified ("und"): the source label stays English (index 0), not index 1.
        input.setText("12345 678")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The label names what timed out if the 30-second limit in waitFor runs out.
        waitFor("the first result") { result.text.isNotEmpty() }
        assertEquals("[es] 12345 678", result.text.toString())
        assertEquals("English (En)", source.text.toString())

        // Albanian is identified under its ISO code, "sq"
        input.setText("Mirëdita, si jeni sot? Unë jam shumë mirë, faleminderit për pyetjen tuaj.")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait is on how the text starts, not on it being non-empty: the earlier result is
        // still shown, so a non-empty check would pass before the new result arrives.
        waitFor("the Albanian result") { result.text.startsWith("[es] Mirëdita") }
        assertEquals("Albanian (shqiptar)", source.text.toString())

        input.setText("Bonjour tout le monde, je suis très content de vous voir")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The same reason applies here: the Albanian result stays on screen until the French one
        // replaces it.
        waitFor("the second result") { result.text.startsWith("[es] Bonjour") }
        assertEquals("[es] Bonjour tout le monde, je suis très content de vous voir", result.text.toString())
        assertEquals("French (français)", source.text.toString())

        activity.findViewById<View>(R.id.ibCopy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button must put exactly the shown result into the clipboard's first clip item.
        assertEquals(result.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // This is the last TextToSpeech the shadow recorded, the one the activity created.
        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is bound (Robolectric has none)
        activity.findViewById<View>(R.id.ibPronunciate).performClick()
        // With the engine marked ready, tapping speak must hand the shown result text to the
        // engine.
        assertEquals(result.text.toString(), shadowOf(tts).lastSpokenText)

        activity.findViewById<View>(R.id.ibOTFavorite).performClick()
        // The repository comes from the app's running Koin container, which the StandInServer rule
        // stops after the test.
        val repository = KoinContextHandler.get().get<LanguageRepository>()
        // The read goes through offMain because Room rejects main-thread reads, and exactly one
        // favourite row must be stored.
        waitFor("the favourite saved") { offMain { repository.favoriteDao.getFavorites(true).size } == 1 }
        val favourites = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        // The new screen fills its list asynchronously, so its adapter is polled until the one
        // saved favourite appears.
        waitFor("the favourite listed") { favourites.adapter.items.size == 1 }
        // The row helper lays the RecyclerView out at 1080x1920, so the first view holder exists
        // before its texts are read.
        val row = favourites.findViewById<RecyclerView>(R.id.rc).row(0)
        assertEquals("Bonjour tout le monde, je suis très content de vous voir", row.findViewById<TextView>(R.id.tvSource).text.toString())
        assertEquals("(English (En))", row.findViewById<TextView>(R.id.tvSourceLangName).text.toString())
    }
}
