/*
 * Works on state.activity rather than on its argument. It rebuilds the adapter's rows from the
 * activity's items, then toggles the empty view and refreshes the native ad.
 */
package app.chat.saved

import app.chat.ui.ChatMessage
import com.obmetra.all.language.translator.easy.view.activity.SavedChatActivity

/**
 * Fills the activity's conversation adapter with its messages and switches between the content
 * and the empty state.
 */
class SavedChatLoader(private val state: ConversationNumberingLambda) : (SavedChatActivity) -> Unit {
    override fun invoke(activity: SavedChatActivity) {
        // A null adapter, or items that are not an ArrayList, throws before anything changes; the
        // exception is printed and swallowed.
        try {
            val adapter = state.activity.adapter
            if (adapter != null) {
                // Ad placeholders are inserted only when isPremium is false and nativeAdEnabled is
                // true.
                adapter.setConversations(
                    state.activity.items as ArrayList<ChatMessage>,
                    state.activity.isPremium,
                    state.activity.nativeAdEnabled
                )
                // The empty view depends on state.chats, not on the list just handed to the
                // adapter.
                if (state.chats.size > 0) {
                    state.activity.hideNoRecord()
                } else {
                    state.activity.showNoRecord()
                }
                SavedChatActivity.updateNativeAd(state.activity)
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
