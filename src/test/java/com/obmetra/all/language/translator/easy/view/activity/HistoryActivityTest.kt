/*
 * Fills the history by translating "one" and "two" to French through the repository, then opens
 * the history screen from main with openFromMain. It checks newest-first order, deletes the
 * selected newest row and checks that a snackbar shows. Tapping the remaining row finishes the
 * screen and returns that record to main through receive.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.api.request.TranslationRequest
import app.translate.sync.LanguageRepository
import com.obmetra.all.language.translator.easy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun listsNewestFirstDeletesTheSelectedRowAndReturnsATappedOne() {
        val repository = KoinContextHandler.get().get<LanguageRepository>()
        for ((i, text) in listOf("one", "two").withIndex()) {
            // The callback is empty; only the history row that the translation leaves behind
            // matters here.
            repository.translate(TranslationRequest(text, false, "en", "fr"), true) {}
            // Waiting for each row before the next translation fixes their order: "one" is saved
            // first.
            waitFor("\"$text\" in the history") { offMain { repository.translationDao.all.size } == i + 1 }
        }
        val (main, history) = openFromMain(3, HistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rc)
        waitFor("two rows") { history.recordAdapter.items.size == 2 }
        // Newest first: "two", saved last, is at row 0 and "one" is at row 1.
        assertEquals("two", list.row(0).findViewById<TextView>(R.id.tvSource).text.toString())
        assertEquals("[fr] one", list.row(1).findViewById<TextView>(R.id.tvTarget).text.toString())

        // Long-pressing row 0 selects "two", the newest record.
        list.row(0).performLongClick()
        assertEquals("(1)", history.findViewById<TextView>(R.id.tvCount).text.toString())
        history.findViewById<View>(R.id.ivDelete).performClick()
        waitFor("one row left") { history.recordAdapter.items.size == 1 }
        assertEquals("one", list.row(0).findViewById<TextView>(R.id.tvSource).text.toString())
        // The snackbar is looked up in the window's decor view because it is not part of the
        // activity's own layout.
        assertEquals(View.VISIBLE, history.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_text).visibility)

        list.row(0).performClick()
        waitFor("the record returned") { history.isFinishing }
        // receive yields the source, translation, source label and target label of the tapped
        // record.
        assertEquals(listOf("one", "[fr] one", "English (En)", "French (français)"), main.receive(history))
    }
}
