package app.callbacks;

import android.view.View;

/**
 * The row callback under the name the view holders import it by; callbacks.ItemClickListener, which
 * the screens implement, extends it.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemSelected(int position, String name);
}
