package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import translation.server.TranslationServer
import java.util.concurrent.Executors

/** Job 12: Conversations' toolbar opens the saved list; a saved conversation is listed, reopened in Conversations and deleted. */
@RunWith(RobolectricTestRunner::class)
class SavedChatActivityTest {
    private val server = TranslationServer(0).also { System.setProperty("translate.base.url", it.url()) }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("translate.base.url")
    }

    @Test
    fun savedConversationIsListedReopenedAndDeleted() {
        val conversations = Robolectric.buildActivity(ConversationsActivity::class.java).setup().get()
        waitFor { conversations.viewModel.getItems() != null }
        speak(conversations, R.id.btnMicSource, "good morning")
        waitFor { conversations.viewModel.getItems()!!.size == 1 }
        speak(conversations, R.id.btnMicTarget, "buenas noches")
        waitFor { conversations.viewModel.getItems()!!.size == 2 }
        val dao = conversations.viewModel.repository.chatMessageDao
        waitFor { background { dao.getAll().size } == 2 }

        conversations.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_saved_chat, 0)
        val open = shadowOf(conversations).nextStartedActivity
        assertEquals(SavedChatActivity::class.java.name, open.component!!.className)
        val saved = Robolectric.buildActivity(SavedChatActivity::class.java, open).setup().get()
        val row = firstRow(saved)
        assertEquals("Conversation 1", row.findViewById<TextView>(R.id.inputlangTV).text.toString())
        assertEquals("Messages : 2", row.findViewById<TextView>(R.id.outputlangTV).text.toString())

        // a tap reopens it in Conversations (after the interstitial, if one is loaded)
        row.performClick()
        waitFor { saved.isFinishing }
        val reopen = shadowOf(saved).nextStartedActivity
        assertEquals(ConversationsActivity::class.java.name, reopen.component!!.className)
        val reopened = Robolectric.buildActivity(ConversationsActivity::class.java, reopen).setup().get()
        val rv = reopened.findViewById<RecyclerView>(R.id.rvMessages)
        waitFor { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals("[en] buenas noches", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.targetTrans).text.toString())

        // long press selects it, the toolbar's delete removes the conversation
        val list = Robolectric.buildActivity(SavedChatActivity::class.java).setup().get()
        firstRow(list).performLongClick()
        list.findViewById<View>(R.id.ivDelete).performClick()
        waitFor { background { dao.getAll().size } == 0 && list.findViewById<RecyclerView>(R.id.rc).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.noRecordContainer).visibility)
    }

    private fun firstRow(activity: SavedChatActivity): View {
        val rc = activity.findViewById<RecyclerView>(R.id.rc)
        waitFor { rc.adapter!!.itemCount == 1 && rc.findViewHolderForAdapterPosition(0) != null }
        return rc.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun speak(activity: ConversationsActivity, mic: Int, phrase: String) {
        activity.findViewById<View>(mic).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(phrase))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    private fun <T> background(task: () -> T): T = Executors.newSingleThreadExecutor().submit(task).get()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
