package app.ads.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sets CENTER_INSIDE on every ImageView added directly to the watched group. Other children are
 * left alone, and views added deeper in the tree do not reach this listener.
 */
public final class ImageScaleHierarchyListener implements  ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {

        if (child instanceof ImageView) {
            ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

    }
    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
