/*
 * Bridges an Animation to a DismissCallback. When the animation ends, the stored callback's
 * onDismiss runs, and a null callback makes the end a no-op.
 */
package app.ads.ui;

import android.view.animation.Animation;

public final class DismissAnimationListener implements Animation.AnimationListener {
    public final DismissCallback callback;

   public DismissAnimationListener(DismissCallback dismissCallback) {
        this.callback = dismissCallback;
    }

    public void onAnimationEnd(Animation animation) {
        DismissCallback dismissCallback = this.callback;
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
