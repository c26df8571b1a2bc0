/*
 * Shared click listener whose onClick does nothing, so clicks on any view it is set on have no
 * effect.
 */
package app.nativead.holder;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
}
