package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An abstract class used to bind viewHolders with data to populate list items
 */
public abstract class ItemBinder {

    /**
     * binds the data with the viewholder
     * @param holder The viewholder to bind
     * @param position The position of the adapter item where the holder is to be attached
     */
    public abstract void bind(RecyclerView.ViewHolder holder, int position);

    /**
     * returns the type of viewholder view to be used
     * @return An integer representing the layout type of the viewholder view
     */
    public abstract int getItemViewType();
}
