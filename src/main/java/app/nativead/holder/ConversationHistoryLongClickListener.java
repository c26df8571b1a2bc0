/*
 * Long-press handler for a saved-conversation row that reports a row view and its stored position
 * to the holder's item listener and consumes the press.
 */
package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ConversationHistoryLongClickListener implements View.OnLongClickListener {
    public final ConversationHistoryViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        // the view stored by the base ViewHolder, not the holder's own field
        this.holder.clickListener.onItemClick(((RecyclerView.ViewHolder) this.holder).itemView, this.position);
        // Returning true stops Android from also delivering a click for this press.
        return true;
    }

    public ConversationHistoryLongClickListener(ConversationHistoryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
