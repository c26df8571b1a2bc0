/*
 * Sets every ImageView added directly to the observed ViewGroup to scale with CENTER_INSIDE, so
 * its image shrinks to fit without cropping and is never enlarged.
 */
package app.chat.saved;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class CenterInsideImageListener implements ViewGroup.OnHierarchyChangeListener {
    public CenterInsideImageListener() {
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(View parent, View child) {
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(View parent, View child) {
        // This callback reports only direct children, so other views and images nested deeper keep
        // their own scale type.
        if (child instanceof ImageView) {
            ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }
}
