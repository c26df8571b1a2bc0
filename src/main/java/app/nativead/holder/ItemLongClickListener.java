package app.nativead.holder;

import android.view.View;

/**
 * A long press reports the pressed view and the bound position, and returns true so the press is
 * consumed.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAltViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        this.holder.clickListener.onItemClick(v, this.position);
        return true;
    }

    public ItemLongClickListener(ItemAltViewHolder itemAltViewHolder, int i) {
        this.holder = itemAltViewHolder;
        this.position = i;
    }
}
