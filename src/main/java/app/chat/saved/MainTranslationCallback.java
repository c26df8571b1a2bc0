/*
 * Updates the main screen from a translation lookup. On results it hides the progress bar and
 * shows the joined translation text. On error it hides both the progress bar and the result panel
 * and shows a toast. Views are looked up through the activity's findCachedView, and each lookup
 * passes a Kotlin non-null check that throws if the view is missing.
 */
package app.chat.saved;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.translate.ui.response.TranslationResult;
import callbacks.SearchCallback;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class MainTranslationCallback implements SearchCallback {
    public final MainActivity activity;

    public MainTranslationCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // callbacks.SearchCallback
    public void onError(String error) {
        // An error hides both the spinner and the previous result.
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.pbTranslating);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbTranslating");
        progressBar.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.clResultText);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "clResultText");
        constraintLayout.setVisibility(View.GONE);
        if (error != null) {
            // An error starting with "Bad language pair:" is replaced by a readable same-language
            // message, and any other error text is shown as it is. A null error hides the views
            // but shows no toast.
            Toast toast = StringsKt.startsWith(error, "Bad language pair:", false) ? Toast.makeText(this.activity, "Source and target languages should not be same", Toast.LENGTH_SHORT) : Toast.makeText(this.activity, error, Toast.LENGTH_SHORT);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }

    @Override // callbacks.SearchCallback
    public void onResultsLoaded(List<? extends TranslationResult> list) {
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.pbTranslating);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbTranslating");
        // The spinner is hidden for every result, including an empty or null list.
        progressBar.setVisibility(View.GONE);
        if (list != null) {
            // Each result's text is appended with a newline after it, so results "a" and "b" give
            // "a\nb\n", ending in a newline.
            String text = "";
            for (TranslationResult translationResult : list) {
                StringBuilder sb = new StringBuilder(text);
                sb.append(translationResult.text);
                text = sb.toString() + "\n";
            }
            // For an empty or null list the previous result text and the panel's visibility stay
            // as they were.
            if (!list.isEmpty()) {
                TextView textView = (TextView) this.activity.findCachedView(ViewIds.tvResultText);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvResultText");
                textView.setText(text);
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.clResultText);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "clResultText");
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
