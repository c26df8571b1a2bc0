package app.nativead.holder;

import android.view.View;

import app.chat.ui.LanguageItem;

/**
 * The name LanguageAdapter sets its row click listener by: a click does what LanguageItemClickListener does.
 */
public final class LanguageClickListener implements View.OnClickListener {
    private final LanguageItemClickListener listener;

    public LanguageClickListener(ItemViewHolder holder, LanguageItem item, int position) {
        this.listener = new LanguageItemClickListener(holder, item, position);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
