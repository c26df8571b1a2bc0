/*
 * Click handler for a favorite row that reports the row position and the favorite's id, turned
 * into text, to the holder's item listener.
 */
package app.nativead.holder;

import android.view.View;

import app.translate.sync.dao.FavoriteEntity;

public final class FavoriteClickListener implements View.OnClickListener {
    public final FavoriteEntity item;
    public final FavoriteViewHolder holder;
    public final int position;

    @Override
    public void onClick(View view) {
        // String.valueOf turns the id into text, so a numeric id of 42 is passed as "42".
        this.holder.clickListener.onItemSelected(this.position, String.valueOf(this.item.id));
    }

    public FavoriteClickListener(FavoriteViewHolder holder, int position, FavoriteEntity item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
