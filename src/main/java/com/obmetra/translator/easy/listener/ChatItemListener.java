package com.obmetra.translator.easy.listener;

import callbacks.ItemClickListener;

/**
 * The saved-chat screen's name for callbacks.ItemClickListener (same two methods), so
 * ConversationHistoryAdapter can call SavedChatActivity through it.
 */
public interface ChatItemListener extends ItemClickListener {
}
