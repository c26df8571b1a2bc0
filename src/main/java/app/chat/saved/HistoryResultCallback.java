/*
 * Handles a record picked on the history screen. It puts the record on the activity's own intent
 * under the "translation_history" key, returns it as an OK result and closes the screen, so the
 * activity that started history for a result can read the record back.
 */
package app.chat.saved;

import android.app.Activity;
import android.content.Intent;

import app.translate.sync.dao.TranslationRecord;
import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryResultCallback extends Lambda implements Function1 {
    public final HistoryActivity activity;

    public HistoryResultCallback(HistoryActivity historyActivity) {
        super(1);
        this.activity = historyActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TranslationRecord translationRecord = (TranslationRecord) obj;
        if (translationRecord != null) {
            Intent intent = this.activity.getIntent();
            // The key must match the one the receiving activity reads, and the record travels as a
            // Parcelable or Serializable extra.
            intent.putExtra("translation_history", translationRecord);
            // setResult must come before finish so the result is attached when the activity
            // closes.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return Unit.INSTANCE;
        }
        // A null record never reaches the result and instead fails the Kotlin null check, which
        // throws.
        Intrinsics.checkNotNullParameter(translationRecord, "it");
        throw null;
    }
}
