/*
 * Long-press handler for a chat message row that passes the holder's stored row view and its fixed
 * position to the item listener.
 */
package app.nativead.holder;

import android.view.View;

public final class ChatMessageLongClickListener implements View.OnLongClickListener {
    public final ChatMessageViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        this.holder.clickListener.onItemClick(this.holder.itemView, this.position);
        // Returning true marks the long press as consumed, so no click is delivered for the same
        // press.
        return true;
    }

    public ChatMessageLongClickListener(ChatMessageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
