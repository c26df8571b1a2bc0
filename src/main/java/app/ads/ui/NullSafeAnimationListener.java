/*
 * Runs the stored DismissCallback when an animation ends with a non-null Animation argument.
 * Unlike DismissAnimationListener, it does not check the callback for null, so the callback must
 * be set.
 */
package app.ads.ui;

import android.view.animation.Animation;

public final class NullSafeAnimationListener implements Animation.AnimationListener {
    public final DismissCallback callback;

   public NullSafeAnimationListener(DismissCallback dismissCallback) {
        this.callback = dismissCallback;
    }

    public void onAnimationEnd(Animation animation) {
        if (animation != null) {
            this.callback.onDismiss();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
