package app.chat.saved;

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
    public final MainActivity this$0;

    public MainTranslationCallback(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override // callbacks.SearchCallback
    public void onQueryChanged(String str) {
        // Any query change or error hides both the spinner and the previous result. 8 is
        // View.GONE.
        ProgressBar progressBar = (ProgressBar) this.this$0.findCachedView(ViewIds.pbTranslating);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbTranslating");
        progressBar.setVisibility(8);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.this$0.findCachedView(ViewIds.clResultText);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "clResultText");
        constraintLayout.setVisibility(8);
        // A null message only hides the views. A message matched against "Bad language pair:" is
        // replaced by a readable same-language hint. Any other text is shown as is.
        if (str != null) {
            Toast makeText = StringsKt.startsWith(str, "Bad language pair:", false) ? Toast.makeText(this.this$0, "Source and target languages should not be same", 0) : Toast.makeText(this.this$0, str, 0);
            makeText.show();
            Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }

    @Override // callbacks.SearchCallback
    public void onResultsLoaded(List<? extends TranslationResult> list) {
        ProgressBar progressBar = (ProgressBar) this.this$0.findCachedView(ViewIds.pbTranslating);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbTranslating");
        progressBar.setVisibility(8);
        // A null list only hides the spinner. The loop collects each result's text in list order,
        // with "\n" added per entry.
        if (list != null) {
            String str = "";
            for (TranslationResult translationResult : list) {
                StringBuilder n = new StringBuilder(str);
                n.append(translationResult.text);
                str = n.toString() + "\n";
            }
            // An empty list leaves the result panel as it was, so no blank result is shown.
            if (!list.isEmpty()) {
                TextView textView = (TextView) this.this$0.findCachedView(ViewIds.tvResultText);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvResultText");
                textView.setText(str);
                ConstraintLayout constraintLayout = (ConstraintLayout) this.this$0.findCachedView(ViewIds.clResultText);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "clResultText");
                constraintLayout.setVisibility(0);
            }
        }
    }
}
