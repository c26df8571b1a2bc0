/*
 * Drives the conversation screen through a full session. Phrases are fed to each side's mic with
 * speak, and the test waits for the view model's item list and then for the message DAO. Rows are
 * then picked out of the adapter by their input text and deleted through the toolbar. The view
 * model's list, the RecyclerView adapter and the DAO are each awaited and checked on their own.
 * Clear-all and the language picker round trip then run on the same activity instance.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ConversationAdapter
import app.chat.ui.ChatMessageBinder
import com.obmetra.all.language.translator.easy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Job 11: speech on both sides becomes translated, spoken messages of one conversation; deleting the selected ones removes only them. */
@RunWith(RobolectricTestRunner::class)
class ConversationsActivityTest {
    /**
     * The assertions below expect each translation as the target code in brackets followed by the
     * input text, for example "[es] good morning".
     */
    @get:Rule
    val server = StandInServer()

    @Test
    fun spokenPhrasesBecomeSpokenMessagesAndSelectedOnesAreDeleted() {
        // Both locales are registered with the shadow engine before the activity is built, so the
        // engine reports English and Spanish as available when the screen checks or sets them.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        val activity = Robolectric.buildActivity(ConversationsActivity::class.java).setup().get()
        // The item list is null until the view model has loaded, so every later getItems()!!
        // relies on this wait.
        waitFor { activity.getViewModel().getItems() != null }
        // the speech engine reports ready, as the host does once it has bound to it
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // speak returns the recognition language the mic button asked for: en for the source
        // button, es for the target button.
        assertEquals("en", speak(activity, R.id.btnMicSource, "good morning"))
        // Each phrase adds one message, and waiting for each count in turn keeps the two sides in
        // the order spoken.
        waitFor { activity.getViewModel().getItems()!!.size == 1 }
        assertEquals("es", speak(activity, R.id.btnMicTarget, "buenas noches"))
        waitFor { activity.getViewModel().getItems()!!.size == 2 }
        val messages = activity.getViewModel().getItems()!!.toList()
        // Each side translates toward the other: source speech comes out in es and target speech
        // in en.
        assertEquals(listOf("[es] good morning", "[en] buenas noches"), messages.map { it.outputStr })
        // isMe is true only for the message spoken on the source side.
        assertEquals(listOf(true, false), messages.map { it.isMe })
        // Equal keys show both messages belong to one conversation.
        assertEquals(messages[0].key, messages[1].key)
        // Each translation is also spoken aloud, in the order the messages arrived.
        assertEquals(listOf("[es] good morning", "[en] buenas noches"), tts.spokenTextList)
        assertEquals("en", speak(activity, R.id.btnMicSource, "thank you"))
        waitFor { activity.getViewModel().getItems()!!.size == 3 }
        assertEquals("es", speak(activity, R.id.btnMicTarget, "hasta luego"))
        waitFor { activity.getViewModel().getItems()!!.size == 4 }
        val dao = activity.getViewModel().repository.chatMessageDao
        // The DAO is read off the main thread, and waiting for four stored rows makes the deletion
        // below start from saved messages.
        waitFor { offMain { dao.getAll().size } == 4 }

        // long press selects the first message, taps select two more, the toolbar's delete removes all three
        val rv = activity.findViewById<RecyclerView>(R.id.rvMessages)
        val rows = rv.adapter as ConversationAdapter
        // Finds the adapter position of the message whose input text matches, skipping items that
        // are not ChatMessageBinder, then fetches that row's view.
        fun row(phrase: String) = rv.row(rows.items.indexOfFirst { (it as? ChatMessageBinder)?.chatTable?.inputStr == phrase })
        rv.scrollToPosition(0)
        row("good morning").performLongClick()
        row("thank you").performClick()
        row("hasta luego").performClick()
        activity.findViewById<android.view.View>(R.id.ivDelete).performClick()
        waitFor { offMain { dao.getAll().size } == 1 }
        // Of the four phrases, only the one never selected is left in the list, and the adapter
        // shows that single row.
        assertEquals(listOf("buenas noches"), activity.getViewModel().getItems()!!.map { it.inputStr })
        assertEquals(1, rv.adapter!!.itemCount)
        // The fixed pause lets pending background work finish, so the final DAO read checks more
        // than the first moment the count reached one.
        Thread.sleep(300)
        // Comparing chatId shows the surviving row is the message captured earlier, not a new row
        // with the same text.
        assertEquals(listOf(messages[1].chatId), offMain { dao.getAll().map { it.chatId } })

        // clear-all deletes every message left, and starts no speech
        activity.findViewById<android.view.View>(R.id.btnClearAllChat).performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        // The list is empty right after the click, while the DAO is only awaited.
        assertEquals(0, activity.getViewModel().getItems()!!.size)
        waitFor { offMain { dao.getAll().isEmpty() } }

        // the target label opens the language picker; its pick relabels the side
        activity.findViewById<android.view.View>(R.id.tvDestLanguage).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageSelectionActivity::class.java.name, pick.intent.component!!.className)
        // The picker's result carries the code under the key spelled "lnguage_code"; "fr" is sent
        // back as an OK result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("lnguage_code", "fr"))
        // The label must equal the view model's own name for "fr", so the test does not depend on
        // how that name is spelled.
        assertEquals(activity.getViewModel().getLanguageName("fr"), activity.findViewById<android.widget.TextView>(R.id.tvDestLanguage).text)
    }
}
