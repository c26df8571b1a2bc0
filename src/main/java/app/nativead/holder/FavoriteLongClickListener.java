/*
 * Long-press handler for a favorite row that passes the pressed view itself and the stored
 * position to the item listener, returning true to consume the press.
 */
package app.nativead.holder;

import android.view.View;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final FavoriteViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        this.holder.clickListener.onItemClick(v, this.position);
        return true;
    }

    public FavoriteLongClickListener(FavoriteViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
