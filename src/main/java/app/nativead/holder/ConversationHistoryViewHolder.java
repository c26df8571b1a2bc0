package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for saved conversations. A null clickListener makes construction throw, so the field is
 * never null on a built holder.
 */
public final class ConversationHistoryViewHolder extends RecyclerView.ViewHolder {
    public ItemClickListener clickListener;
    public View itemView;

    public ConversationHistoryViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        View it = itemView;
        if (clickListener != null) {
            this.itemView = it;
            this.clickListener = clickListener;
            return;
        }
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        throw null;
    }
}
