package com.obmetra.translator.easy.model;

/**
 * A row of a list adapter, as SavedChatActivity names it: every app.chat.ui.ItemBinder is one.
 */
public interface ListItem {
}
