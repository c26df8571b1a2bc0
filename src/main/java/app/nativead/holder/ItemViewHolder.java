package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.LanguageItem;

import h.d.b.b.i.a.ul1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import s.b.c.a;
import s.b.c.f;

/**
 * Row holder for language items. The click callback is a Function2 of item and position instead of
 * an ItemClickListener, and a null one makes construction throw.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder implements f {
    public Function2<? super LanguageItem, ? super Integer, Unit> clickListener;
    public View itemView;

    public ItemViewHolder(View itemView, Function2<? super LanguageItem, ? super Integer, Unit> clickListener) {
        super(itemView);
        View it = itemView;
        if (clickListener != null) {
            this.itemView = it;
            this.clickListener = clickListener;
            return;
        }
        Intrinsics.f("clickListener");
        throw null;
    }

    @Override
    public a f() {
        return ul1.H0();
    }
}
