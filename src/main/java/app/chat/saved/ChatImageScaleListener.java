package app.chat.saved;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Keeps images added to a view inside its bounds with CENTER_INSIDE, without cropping. Non-image
 * children and removals are ignored.
 */
public final class ChatImageScaleListener implements ViewGroup.OnHierarchyChangeListener {
    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(View view, View view2) {
        if (view2 instanceof ImageView) {
            ImageView imageView = (ImageView) view2;
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(View view, View view2) {
    }
}
