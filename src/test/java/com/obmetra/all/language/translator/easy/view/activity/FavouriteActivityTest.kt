/*
 * Checks that the favourites screen starts empty, then saves two favourites by translating "one"
 * and "two" on the translate screen and starring each result. It then opens favourites from main
 * with openFromMain and waits for two rows. One row is deleted through selection, and the
 * remaining one is tapped, which finishes the screen and hands its data back to main through
 * receive. The repository from the Koin context is what lets the test see favourites saved by
 * TranslateActivity.
 */
package com.obmetra.all.language.translator.easy.view.activity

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

@RunWith(RobolectricTestRunner::class)
class FavouriteActivityTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun listsFavouritesFromTranslateDeletesTheSelectedRowAndReturnsATappedOne() {
        val empty = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        // With nothing saved yet, the empty-state view must be shown.
        waitFor("the empty state") { empty.findViewById<View>(R.id.noRecordContainer).visibility == View.VISIBLE }

        // The repository is taken from the running Koin context so the test can read the
        // favourites the activities write.
        val repository = KoinContextHandler.get().get<LanguageRepository>()
        val translate = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        val input = translate.findViewById<EditText>(R.id.etTranslate)
        for ((i, text) in listOf("one", "two").withIndex()) {
            input.setText(text)
            // The keyboard's search action is what starts the translation.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor("\"$text\" translated") { translate.findViewById<TextView>(R.id.tvTranslatedResult).text.toString() == "[es] $text" }
            translate.findViewById<View>(R.id.ibOTFavorite).performClick()
            // The favourite count grows by one each pass: one after "one", two after "two".
            waitFor("\"$text\" saved") { offMain { repository.favoriteDao.getFavorites(true).size } == i + 1 }
        }

        val (main, favourites) = openFromMain(4, FavouriteActivity::class.java)
        val list = favourites.findViewById<RecyclerView>(R.id.rc)
        waitFor("two rows") { favourites.adapter.items.size == 2 }
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.noRecordContainer).visibility)
        // Long-pressing row 1 selects it, and the toolbar count shows "(1)".
        list.row(1).performLongClick()
        assertEquals("(1)", favourites.findViewById<TextView>(R.id.tvCount).text.toString())
        favourites.findViewById<View>(R.id.ivDelete).performClick()
        waitFor("one row left") { favourites.adapter.items.size == 1 }
        // "one" remains at row 0, so row 1 held "two": favourites are listed in the order they
        // were saved.
        assertEquals("one", list.row(0).findViewById<TextView>(R.id.tvSource).text.toString())

        list.row(0).performClick()
        waitFor("the favourite returned") { favourites.isFinishing }
        // receive yields the source text, its translation and the source and target language
        // labels.
        assertEquals(listOf("one", "[es] one", "English (En)", "Spanish (Español)"), main.receive(favourites))
    }
}
