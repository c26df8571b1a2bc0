/*
 * Click handler for a language row that calls the holder's two-argument Kotlin function with the
 * language item and its fixed position, boxed as an Integer.
 */
package app.nativead.holder;

import android.view.View;

import app.chat.ui.LanguageItem;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageItem item;
    public final LanguageViewHolder holder;
    public final int position;

    @Override
    public void onClick(View view) {
        // The Unit returned by invoke is discarded.
        this.holder.clickListener.invoke(this.item, Integer.valueOf(this.position));
    }

    public LanguageItemClickListener(LanguageViewHolder holder, LanguageItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
}
