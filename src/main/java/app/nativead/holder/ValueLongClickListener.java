package app.nativead.holder;

import android.view.View;

/**
 * This passes the view that was actually long-pressed, not the holder's itemView. It returns true
 * to consume the press.
 */
public final class ValueLongClickListener implements View.OnLongClickListener {
    public final ValueViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        this.holder.clickListener.onItemClick(v, this.position);
        return true;
    }

    public ValueLongClickListener(ValueViewHolder valueViewHolder, int i) {
        this.holder = valueViewHolder;
        this.position = i;
    }
}
