package app.chat.saved

import app.chat.ui.ChatMessage
import com.obmetra.all.language.translator.easy.view.activity.SavedChatActivity

/**
 * Fills the activity's conversation adapter with its messages and switches between the content
 * and the empty state.
 */
class SavedChatLoader(private val state: ConversationNumberingLambda) : (SavedChatActivity) -> Unit {
    override fun invoke(activity: SavedChatActivity) {
        try {
            val adapter = state.activity.conversationAdapter
            if (adapter != null) {
                // The messages list must really be an ArrayList; any other list type fails the
                // cast and lands in the catch below.
                adapter.setConversations(
                    state.activity.messages as ArrayList<ChatMessage>,
                    state.activity.showAds,
                    state.activity.hasMore
                )
                // The choice between content and the empty state follows state.chats, not the
                // messages list passed above.
                if (state.chats.size > 0) {
                    state.activity.showContent()
                } else {
                    state.activity.showEmpty()
                }
                state.activity.updateUi()
            } else {
                // A missing adapter is thrown into the catch below, so neither state is shown.
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
