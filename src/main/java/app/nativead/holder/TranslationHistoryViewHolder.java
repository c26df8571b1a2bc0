/*
 * Row holder for history items. Its clickListener field is read by
 * TranslationHistoryLongClickListener when a press happens, so a long press calls onItemClick with
 * the position bound at that time. getKoin hands dependency lookups to Koin's default
 * implementation.
 */
package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * Same shape as FavoriteViewHolder: it stores the view and a listener that must be non-null, or
 * construction throws.
 */
public final class TranslationHistoryViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Read at press time, so replacing it after binding changes which listener later presses
     * reach.
     */
    public ItemClickListener clickListener;
    public View itemView;

    public TranslationHistoryViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        View it = itemView;
        if (clickListener != null) {
            this.itemView = it;
            this.clickListener = clickListener;
            return;
        }
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        throw null;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
