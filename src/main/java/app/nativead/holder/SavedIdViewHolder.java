package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for saved items. A null clickListener makes construction throw, so the field is never
 * null on a built holder.
 */
public final class SavedIdViewHolder extends RecyclerView.ViewHolder {
    public ItemClickListener clickListener;
    public View itemView;
    /** The same view, under the name ChatMessageBinder reads it by. */
    public View containerView;

    public SavedIdViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        View it = itemView;
        if (clickListener != null) {
            this.itemView = it;
            this.containerView = it;
            this.clickListener = clickListener;
            return;
        }
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        throw null;
    }
}
