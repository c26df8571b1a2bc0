/*
 * Opens the picker from main's target label and replays main's intent into a
 * LanguageSelectionActivity build. A search then narrows the list to German, the row is tapped,
 * and the picker's result is handed back to main by hand. A second picker, built from
 * TranslateActivity-style position extras, checks that only the target row is marked.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.LanguageAdapter
import com.obmetra.all.language.translator.easy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: Main's target language is picked in the picker through its search; the current one is marked. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionActivityTest {

    /**
     * Koin is stopped after each test so the next activity can start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun targetIsPickedWithSearch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvDestLanguage).performClick()
        // The picker is started for a result, and its intent is reused to build the picker here.
        val toPicker = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LanguageSelectionActivity::class.java, toPicker.intent).setup().get()
        // Idling the main looper runs work the picker posted during setup before the search
        // starts.
        shadowOf(Looper.getMainLooper()).idle()

        val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // "germ" narrows the list to a single language.
        search.setQuery("germ", false)
        val list = picker.findViewById<RecyclerView>(R.id.rvLanguages)
        assertEquals(1, list.adapter!!.itemCount)
        // A RecyclerView creates no view holders until it has been measured and laid out, so
        // without these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The tap sets RESULT_OK on the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Robolectric does not deliver results between activities, so the picker's result intent
        // is passed to main by hand.
        shadowOf(main).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("German (Deutsch)", main.findViewById<TextView>(R.id.tvDestLanguage).text.toString())
        assertEquals("de", main.targetLangCode)

        // TranslateActivity sends list positions: the target's (dPos) row is the marked one.
        val fromTranslate = Intent(main, LanguageSelectionActivity::class.java)
            .putExtra("sPos", 0).putExtra("dPos", 1).putExtra("isIntnetForSourceLanguage", false)
        // sPos 0 and dPos 1 are list positions, so rows[1] is the target's row.
        val rows = Robolectric.buildActivity(LanguageSelectionActivity::class.java, fromTranslate).setup().get().adapter!!.items
        // Exactly one row is marked, and it is the target's: the source row at position 0 stays
        // unmarked.
        assertEquals(listOf(rows[1]), rows.filter { (it as LanguageAdapter.CountryItem).country.isSelected })
    }
}
