/*
 * Records two conversations, one per ConversationsActivity instance, and opens the saved list from
 * the second one's toolbar. There the rows, the conversation names and the message counts are
 * checked. Tapping the one-message conversation finishes the list and reopens Conversations
 * showing only that conversation. A new saved list then deletes the two-message one. The message
 * DAO is the common record that each step is awaited against.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.all.language.translator.easy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 12: Conversations' toolbar opens the saved list; saved conversations are listed, one is reopened alone in Conversations, one deleted. */
@RunWith(RobolectricTestRunner::class)
class SavedChatActivityTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun savedConversationIsListedReopenedAndDeleted() {
        val conversations = Robolectric.buildActivity(ConversationsActivity::class.java).setup().get()
        // Items are null until loaded, so this wait comes before any speech.
        waitFor { conversations.getViewModel().getItems() != null }
        speak(conversations, R.id.btnMicSource, "good morning")
        waitFor { conversations.getViewModel().getItems()!!.size == 1 }
        speak(conversations, R.id.btnMicTarget, "buenas noches")
        waitFor { conversations.getViewModel().getItems()!!.size == 2 }
        val dao = conversations.getViewModel().repository.chatMessageDao
        // Both messages must be stored before the second visit starts, so each conversation is
        // saved whole.
        waitFor { offMain { dao.getAll().size } == 2 }
        // a second visit is a second conversation
        val second = Robolectric.buildActivity(ConversationsActivity::class.java).setup().get()
        speak(second, R.id.btnMicSource, "thank you")
        // The DAO now holds three messages: two in the first conversation and one in the second.
        waitFor { offMain { dao.getAll().size } == 3 }

        // The toolbar's saved-chat action opens the saved list; its intent is replayed into a
        // SavedChatActivity build.
        second.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_saved_chat, 0)
        val open = shadowOf(second).nextStartedActivity
        assertEquals(SavedChatActivity::class.java.name, open.component!!.className)
        val saved = Robolectric.buildActivity(SavedChatActivity::class.java, open).setup().get()
        val rows = rows(saved, 2)
        // Sets are compared because the order of the rows is not checked.
        assertEquals(setOf("Conversation 1", "Conversation 2"), rows.map { it.findViewById<TextView>(R.id.inputlangTV).text.toString() }.toSet())
        val counts = rows.map { it.findViewById<TextView>(R.id.outputlangTV).text.toString() }
        // Counts per conversation: the first holds 2 messages and the second 1.
        assertEquals(setOf("Messages : 1", "Messages : 2"), counts.toSet())

        // a tap reopens that conversation, and only it, in Conversations (after the interstitial, if one is loaded)
        rows[counts.indexOf("Messages : 1")].performClick()
        waitFor { saved.isFinishing }
        val reopen = shadowOf(saved).nextStartedActivity
        assertEquals(ConversationsActivity::class.java.name, reopen.component!!.className)
        val reopened = Robolectric.buildActivity(ConversationsActivity::class.java, reopen).setup().get()
        val rv = reopened.findViewById<RecyclerView>(R.id.rvMessages)
        // Both the loaded list and a bound row 0 are needed before the row's text can be read.
        waitFor { reopened.getViewModel().getItems()?.size == 1 && rv.findViewHolderForAdapterPosition(0) != null }
        Thread.sleep(300)
        // The pause and idle let late work settle, so the checks below see the final list, not an
        // early state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("thank you"), reopened.getViewModel().getItems()!!.map { it.inputStr })
        assertEquals(1, rv.adapter!!.itemCount)
        // The one message shows its translation into es.
        assertEquals("[es] thank you", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.targetTrans).text.toString())

        // long press selects a conversation, the toolbar's delete removes it
        val list = Robolectric.buildActivity(SavedChatActivity::class.java).setup().get()
        val listed = rows(list, 2)
        // Long-pressing the two-message row selects the first conversation.
        listed.first { it.findViewById<TextView>(R.id.outputlangTV).text.toString() == "Messages : 2" }.performLongClick()
        list.findViewById<View>(R.id.ivDelete).performClick()
        // Deleting it leaves one message in the DAO and one row in the list.
        waitFor { offMain { dao.getAll().size } == 1 && list.findViewById<RecyclerView>(R.id.rc).adapter!!.itemCount == 1 }
    }

    private fun rows(activity: SavedChatActivity, count: Int): List<View> {
        val rc = activity.findViewById<RecyclerView>(R.id.rc)
        // Waiting for the holder at the last index, count - 1, makes sure every row is bound, not
        // only the count.
        waitFor { rc.adapter!!.itemCount == count && rc.findViewHolderForAdapterPosition(count - 1) != null }
        return (0 until count).map { rc.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
