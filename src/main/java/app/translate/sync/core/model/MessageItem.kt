package app.translate.sync.core.model

import app.chat.ui.ChatMessage
import app.chat.ui.ChatMessageBinder

/** The conversations screen's name for a message row of ConversationAdapter. */
typealias MessageItem = ChatMessageBinder

/** The row's message (its chatTable). */
val ChatMessageBinder.message: ChatMessage
    get() = chatTable
