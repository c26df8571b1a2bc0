/*
 * Builds a dialog around a view the caller supplies, with no title and a transparent background,
 * sized from the activity's screen width and given the dialogueStyle window animation, and later
 * dismisses it. All state lives in static fields: activity must be set before createDialog, which
 * stores the new Dialog in dialog, and dismiss reads that same field. createDialog never shows the
 * dialog; the caller does that through the static dialog field.
 */
package app.ads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obmetra.all.language.translator.easy.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a single dialog in static fields. Each createDialog replaces the reference, so dismiss only
 * reaches the latest dialog.
 */
public final class LoadingDialog {
    public static LoadingDialog instance;
    public static Dialog dialog;
    /**
     * This field supplies both the Dialog's context and the WindowManager used for sizing. It must
     * be non-null when createDialog runs, or that call throws.
     */
    public static Activity activity;

    public LoadingDialog() {
    }

    /**
     * Each step rereads the static dialog field rather than a local, so every setting lands on
     * whatever dialog holds at that moment, which on one thread is the Dialog built just above.
     */
    public final LoadingDialog createDialog(View view, boolean cancelable) {
        Activity activity2 = activity;
        // With no activity set, all setup is skipped and the method throws through throwNpe at the
        // end.
        if (activity2 != null) {
            dialog = new Dialog(activity2);
            Dialog dialog2 = dialog;
            if (dialog2 != null) {
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            Dialog dialog3 = dialog;
            if (dialog3 != null) {
                dialog3.setContentView(view);
            }
            Dialog dialog4 = dialog;
            if (dialog4 != null) {
                dialog4.setCancelable(cancelable);
            }
            // The metrics are filled from the activity's default display, and only their pixel
            // width is used, for the layout below.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Activity activity3 = activity;
            if (activity3 != null) {
                WindowManager windowManager = activity3.getWindowManager();
                Intrinsics.checkExpressionValueIsNotNull(windowManager, "context!!.windowManager");
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                Dialog dialog5 = dialog;
                if (dialog5 != null) {
                    Window window= dialog5.getWindow();
                    if (window != null) {
                        // Width is 85% of the screen, truncated to an int: a 1080-pixel-wide
                        // display gives 918.
                        window.setLayout((int) (widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
                        Dialog dialog6 = dialog;
                        if (dialog6 != null) {
                            Window window2= dialog6.getWindow();
                            if (window2 != null) {
                                // With a transparent window background, only the content view's
                                // own drawing shows around the dialog.
                                window2.setBackgroundDrawableResource(android.R.color.transparent);
                                Dialog dialog7 = dialog;
                                if (dialog7 != null) {
                                    Window window3= dialog7.getWindow();
                                    // The animation style is set only when the window and its
                                    // attributes exist; otherwise the dialog keeps its default
                                    // animation and the method still returns.
                                    if (!(window3 == null || window3.getAttributes() == null)) {
                                        window3.getAttributes().windowAnimations = R.style.dialogueStyle;
                                    }
                                }
                                return instance;
                            }
                            // Each throwNpe below matches one missing window or dialog at the
                            // corresponding step, and is reached only when that value is null.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Hides the dialog only while it is showing, so a second call, or a call before createDialog,
     * does nothing.
     */
    public final void dismiss() {
        Dialog dialog2 = dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
    }
}
