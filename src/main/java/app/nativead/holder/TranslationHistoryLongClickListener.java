/*
 * Long-press handler for a translation history row that passes the pressed view and the stored
 * position to the holder's item listener.
 */
package app.nativead.holder;

import android.view.View;

public final class TranslationHistoryLongClickListener implements View.OnLongClickListener {
    public final TranslationHistoryViewHolder holder;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        this.holder.clickListener.onItemClick(v, this.position);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public TranslationHistoryLongClickListener(TranslationHistoryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
