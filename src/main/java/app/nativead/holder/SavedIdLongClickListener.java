package app.nativead.holder;

import android.view.View;

/**
 * A long press passes the holder's stored itemView and the bound position, and returns true to
 * consume the press.
 */
public final class SavedIdLongClickListener implements View.OnLongClickListener {
    public final SavedIdViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        this.holder.clickListener.onItemClick(this.holder.itemView, this.position);
        return true;
    }

    public SavedIdLongClickListener(SavedIdViewHolder savedIdViewHolder, int i) {
        this.holder = savedIdViewHolder;
        this.position = i;
    }
}
