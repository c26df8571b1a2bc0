package app.chat.saved;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Every ImageView added under the watched group is set to CENTER_INSIDE, so images scale down to
 * fit without cropping.
 */
public final class CenterImageHierarchyListener2 implements ViewGroup.OnHierarchyChangeListener {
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
