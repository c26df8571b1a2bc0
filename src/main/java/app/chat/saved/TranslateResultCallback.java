/*
 * Turns the outcome of a translation request into UI state on the translate screen. On results, it
 * hides the spinner and result panel and joins every result text into one string. For a non-empty
 * list, it then copies the typed text into the original-text view, shows the joined translation
 * and shows the panel again. On error, it hides the spinner and a translation panel and may show a
 * toast.
 */
package app.chat.saved;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import callbacks.SearchCallback;
import app.translate.ui.response.TranslationResult;

import com.obmetra.all.language.translator.easy.util.ActionEditText;
import com.obmetra.all.language.translator.easy.view.activity.TranslateActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class TranslateResultCallback implements SearchCallback {
    public final TranslateActivity activity;

    @Override
    public void onResultsLoaded(List<? extends TranslationResult> list) {
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.translateLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar, "translateLoading");
        progressBar.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.clResultContainer);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clResultContainer");
        // The result container is hidden first, so a null or empty list leaves it hidden rather
        // than still showing an earlier translation.
        constraintLayout.setVisibility(View.GONE);
        if (list != null) {
            // Each result adds its text plus a newline, so results "Hola" and "Mundo" give
            // "Hola\nMundo\n", ending with a line break.
            String result = "";
            for (TranslationResult translationResult : list) {
                StringBuilder sb = new StringBuilder();
                sb.append(result);
                sb.append(translationResult.text);
                sb.append("\n");
                result = sb.toString();
            }
            // For an empty list the loop runs zero times, and nothing is shown.
            if (!list.isEmpty()) {
                TextView tvOrigionalText = (TextView) this.activity.findCachedView(ViewIds.tvOrigionalText);
                Intrinsics.checkNotNullExpressionValue(tvOrigionalText, "tvOrigionalText");
                ActionEditText etTranslate = (ActionEditText) this.activity.findCachedView(ViewIds.etTranslate);
                Intrinsics.checkNotNullExpressionValue(etTranslate, "etTranslate");
                // The original text is read from the input field when the callback runs, so edits
                // made while the request was in flight appear as the original.
                tvOrigionalText.setText(etTranslate.getText());
                TextView tvTranslatedResult = (TextView) this.activity.findCachedView(ViewIds.tvTranslatedResult);
                Intrinsics.checkNotNullExpressionValue(tvTranslatedResult, "tvTranslatedResult");
                tvTranslatedResult.setText(result);
                ConstraintLayout clResultContainer = (ConstraintLayout) this.activity.findCachedView(ViewIds.clResultContainer);
                Intrinsics.checkNotNullExpressionValue(clResultContainer, "clResultContainer");
                clResultContainer.setVisibility(View.VISIBLE);
                ((ActionEditText) this.activity.findCachedView(ViewIds.etTranslate)).clearFocus();
            }
        }
    }

    public TranslateResultCallback(TranslateActivity translateActivity) {
        this.activity = translateActivity;
    }

    @Override
    public void onError(String error) {
        // Both branches below set duration and toast, and each is used once after them.
        int duration;
        Toast toast;
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.translateLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar, "translateLoading");
        progressBar.setVisibility(View.GONE);
        // Here the id is clTranslationResult, while the success path hides and shows
        // clResultContainer.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.clTranslationResult);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clTranslationResult");
        constraintLayout.setVisibility(View.GONE);
        if (error != null) {
            // Errors matched by kotlin.text.StringsKt.startsWith against "Bad language pair:" are replaced by a fixed
            // same-language message; other errors are shown as given. A null error shows no toast.
            if (StringsKt.startsWith(error, "Bad language pair:", false)) {
                duration = Toast.LENGTH_SHORT;
                toast = Toast.makeText(this.activity, "Source and target languages should not be same", duration);
            } else {
                duration = Toast.LENGTH_SHORT;
                toast = Toast.makeText(this.activity, error, duration);
            }
            toast.show();
            Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }
}
