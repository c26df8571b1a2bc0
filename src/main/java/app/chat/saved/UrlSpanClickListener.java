/*
 * Opens a link inside text through a browser intent from the splash screen, keeping both the
 * splash activity and the URLSpan whose URL it opens.
 */
package app.chat.saved;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.obmetra.all.language.translator.easy.view.activity.SplashActivity;

import org.jetbrains.anko.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable text span that passes the wrapped URLSpan's URL, together with the splash activity, to
 * IntentsKt.browse.
 */
public final class UrlSpanClickListener extends ClickableSpan {
    public final SplashActivity activity;
    public final URLSpan span;

    @Override
    public void onClick(View view) {
        // A null view is rejected by the Kotlin null check, which throws before the URL is read.
        if (view != null) {
            // Any exception raised while opening the URL is caught and its stack trace printed, so
            // it does not propagate out of the click.
            try {
                SplashActivity splashActivity = this.activity;
                String url = this.span.getURL();
                Intrinsics.checkExpressionValueIsNotNull(url, "span.url");
                IntentsKt.browse(splashActivity, url, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }

    public UrlSpanClickListener(SplashActivity splashActivity, URLSpan urlSpan) {
        this.activity = splashActivity;
        this.span = urlSpan;
    }
}
