/*
 * Receives item clicks with their view and position, and selections by name.
 */
package callbacks;

import android.view.View;

public interface ItemClickListener {
        void onItemClick(View view, int position);
        void  onItemSelected(int position,String name);
}
