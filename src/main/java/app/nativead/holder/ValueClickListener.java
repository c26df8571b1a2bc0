package app.nativead.holder;

import android.view.View;

import app.translate.sync.dao.FavoriteEntity;

/**
 * A click reports the bound position and the favorite's id turned into text by String.valueOf.
 */
public final class ValueClickListener implements View.OnClickListener {
    public final FavoriteEntity item;
    public final ValueViewHolder holder;
    public final int position;

    @Override
    public void onClick(View view) {
        this.holder.clickListener.onItemSelected(this.position, String.valueOf(this.item.id));
    }

    public ValueClickListener(ValueViewHolder valueViewHolder, int i, FavoriteEntity favoriteEntity) {
        this.holder = valueViewHolder;
        this.position = i;
        this.item = favoriteEntity;
    }
}
