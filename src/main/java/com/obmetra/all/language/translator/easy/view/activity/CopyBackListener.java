/*
 * Handles the two buttons of the full-screen text page, chosen by the action code
 * FullscreenActivity passes in. Code 0 copies the shown text to the clipboard and reports the
 * outcome in a snackbar on the root layout. Code 1 closes the activity.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.obmetra.all.language.translator.easy.R;

import app.language.translator.core.util.Clipboard;

public final class CopyBackListener implements View.OnClickListener {
    public final int action;
    public final FullscreenActivity activity;

    public CopyBackListener(int action, FullscreenActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RelativeLayout rootFullScreen;
                String message;
                // Only non-empty text is copied; an empty view, such as one opened without a
                // textToEdit extra, skips the clipboard and shows the "No text copied" message
                // instead.
                if (!TextUtils.isEmpty(((TextView) this.activity.findCachedViewById(R.id.tvFullScreenText)).getText())) {
                    Clipboard.copyToClipboard(this.activity.getApplicationContext(), ((TextView) this.activity.findCachedViewById(R.id.tvFullScreenText)).getText().toString());
                    rootFullScreen = (RelativeLayout) this.activity.findCachedViewById(R.id.rootFullScreen);
                    message = "Text copied";
                } else {
                    rootFullScreen = (RelativeLayout) this.activity.findCachedViewById(R.id.rootFullScreen);
                    message = "No text copied";
                }
                // Without a root view there is nothing to anchor the snackbar to
                if (rootFullScreen == null) {
                    return;
                }
                // Failures while building or showing the snackbar are swallowed, so a copy that
                // already happened is not undone or reported as failed.
                try {
                    Snackbar snackbar = Snackbar.make(rootFullScreen, message, Snackbar.LENGTH_LONG);
                    snackbar.setAction("ok", null);
                    snackbar.show();
                    return;
                } catch (Exception exception) {
                    return;
                }
            case 1:
                this.activity.finish();
                return;
            default:
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
