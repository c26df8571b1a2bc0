package app.nativead.holder;

import android.view.View;

/**
 * Click listener with an empty onClick; callers use the shared INSTANCE.
 */
public final class DefaultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }

    public static final DefaultClickListener INSTANCE = new DefaultClickListener();
}
