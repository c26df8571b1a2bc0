/*
 * Animates a highlight color across a TextView's text. animateTextColor sets the base color and
 * then drives a ValueAnimator over character positions; on each frame its ColorSpanUpdater
 * rewrites the text with a ForegroundColorSpan over the swept part. Mode 0 sweeps left to right,
 * mode 1 sweeps right to left, and any other mode runs an animator that adds no span. Exceptions
 * raised while building the animator or updating a frame are caught and ignored.
 */
package app.ads.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextAnimator {
    public static final class ColorSpanUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final int color;
        public final int mode;
        public final TextView textView;
        public final int start;

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (valueAnimator == null) {
                Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
                throw null;
            }
            try {
                SpannableString spannableString = new SpannableString(textView.getText());
                if (mode == 0) {
                    // Mode 0 colors from start up to the current value; for "Hello" at value 3,
                    // the span covers "Hel".
                    spannableString.setSpan(new ForegroundColorSpan(color), start, Integer.parseInt(valueAnimator.getAnimatedValue().toString()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (mode == 1) {
                    // Mode 1 colors from the current value to the end; for "Hello" at value 3, the
                    // span covers "lo".
                    spannableString.setSpan(new ForegroundColorSpan(color), Integer.parseInt(valueAnimator.getAnimatedValue().toString()), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
            } catch (Exception e) {
            }
        }

        public ColorSpanUpdater(TextView textView, int mode, int color, int start) {
            this.textView = textView;
            this.mode = mode;
            this.color = color;
            this.start = start;
        }
    }

    public final void animateTextColor(TextView textView, int baseColor, int highlightColor, int mode, long duration) {
        int start;
        int end = 0;
        // Mode 0 animates from 0 up to the text length, and mode 1 animates from the length down
        // to 0, with end left at 0.
        if (mode == 0) {
            end = textView.getText().length();
            start = 0;
        } else if (mode == 1) {
            start = textView.getText().length();
        } else {
            start = 0;
        }
        textView.setTextColor(baseColor);
        try {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            // start is also passed to the updater, where it is the fixed left edge of the mode 0
            // span.
            animator.addUpdateListener(new ColorSpanUpdater(textView, mode, highlightColor, start));
            Intrinsics.checkNotNullExpressionValue(animator, "ofInt");
            animator.setDuration(duration);
            animator.start();
        } catch (Exception e) {
        }
    }

    public final void animateHighlight(TextView textView, long duration) {
        try {
            // The white highlight sweeps forward in mode 0 over the
            // parsed base color.
            animateTextColor(textView, Color.parseColor("#65bdff"), Color.WHITE, 0, duration);
        } catch (Exception e) {
        }
    }
}
