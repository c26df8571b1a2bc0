/*
 * Row holder for a language list that keeps the row view and a function called with the item and
 * position on click. It also gives Koin lookups through KoinComponent's default getKoin.
 */
package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.LanguageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class LanguageViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public Function2<? super LanguageItem, ? super Integer, Unit> clickListener;
    public View itemView;

    public LanguageViewHolder(View itemView, Function2<? super LanguageItem, ? super Integer, Unit> clickListener) {
        super(itemView);
        View it = itemView;
        // A null clickListener is rejected because the Kotlin null check throws, so a built holder
        // always has a listener.
        if (clickListener != null) {
            this.itemView = it;
            this.clickListener = clickListener;
            return;
        }
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        throw null;
    }

    /**
     * Uses KoinComponent's default implementation rather than a container of its own.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
