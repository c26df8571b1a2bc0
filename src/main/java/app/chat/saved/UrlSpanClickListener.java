package app.chat.saved;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.obmetra.all.language.translator.easy.view.activity.SplashActivity;

import h.d.b.b.i.a.ul1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable text span that passes the wrapped URLSpan's URL, together with the splash activity, to
 * ul1.m.
 */
public final class UrlSpanClickListener extends ClickableSpan {
    public final SplashActivity activity;
    public final URLSpan span;

    @Override
    public void onClick(View view) {
        // A null view fails the click instead of using the URL.
        if (view != null) {
            // Any exception thrown while handling the URL is printed and swallowed, so a bad link
            // cannot crash the click.
            try {
                SplashActivity splashActivity = this.activity;
                String url = this.span.getURL();
                Intrinsics.b(url, "span.url");
                ul1.m(splashActivity, url, false, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.f("view");
            throw null;
        }
    }

    public UrlSpanClickListener(SplashActivity splashActivity, URLSpan uRLSpan) {
        this.activity = splashActivity;
        this.span = uRLSpan;
    }
}
