/*
 * Click handler for a saved-conversation row that sends the row position and the message key to
 * the holder's item listener, using the position and message given at creation.
 */
package app.nativead.holder;

import android.view.View;

import callbacks.ItemClickListener;
import app.chat.ui.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationHistoryClickListener implements View.OnClickListener {
    public final ChatMessage data;
    public final ConversationHistoryViewHolder holder;
    public final int position;

    @Override
    public void onClick(View view) {
        ItemClickListener clickListener = this.holder.clickListener;
        int i = this.position;
        String str = this.data.key;
        // A null key fails this check and throws, so onItemSelected only receives a non-null key
        // string.
        Intrinsics.checkNotNullExpressionValue(str, "data.savedID");
        clickListener.onItemSelected(i, str);
    }

    public ConversationHistoryClickListener(ConversationHistoryViewHolder holder, int position, ChatMessage data) {
        this.holder = holder;
        this.position = position;
        this.data = data;
    }
}
