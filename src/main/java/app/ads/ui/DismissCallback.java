/*
 * A one-method hook that the animation listeners here call from onAnimationEnd.
 */
package app.ads.ui;

public interface DismissCallback {

    void onDismiss();
}
