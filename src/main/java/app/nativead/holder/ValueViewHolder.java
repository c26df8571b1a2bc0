package app.nativead.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemClickListener;

import h.d.b.b.i.a.ul1;

import kotlin.jvm.internal.Intrinsics;

import s.b.c.a;
import s.b.c.f;

/**
 * Row holder for favorites. It stores the view and a listener that must be non-null, or
 * construction throws; f() delegates to ul1.H0().
 */
public final class ValueViewHolder extends RecyclerView.ViewHolder implements f {
    public ItemClickListener clickListener;
    public View itemView;

    public ValueViewHolder(View itemView, ItemClickListener clickListener) {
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
