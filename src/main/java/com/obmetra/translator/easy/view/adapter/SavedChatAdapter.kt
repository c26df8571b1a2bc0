package com.obmetra.translator.easy.view.adapter

import app.chat.adapter.ConversationHistoryAdapter
import callbacks.ItemClickListener

/** ConversationHistoryAdapter under the name the saved-chat screen uses for it. */
class SavedChatAdapter(host: ItemClickListener?, adUnitId: String?) : ConversationHistoryAdapter(host, adUnitId)
