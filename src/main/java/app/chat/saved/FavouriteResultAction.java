/*
 * Takes a chosen TranslationRecord, stores it under the "translation_history" extra of the
 * favourite activity's own launch Intent, sets that Intent as the result with RESULT_OK and
 * finishes the activity, so the screen that started it receives the record.
 */
package app.chat.saved;

import android.app.Activity;
import android.content.Intent;

import app.translate.sync.dao.TranslationRecord;

import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouriteResultAction extends Lambda implements Function1 {
    public final FavouriteActivity activity;

    @Override
    public Object invoke(Object p1) {
        TranslationRecord it = (TranslationRecord) p1;
        // A null record is rejected by the Kotlin null check, which throws before any result is
        // set.
        if (it != null) {
            Intent intent = this.activity.getIntent();
            intent.putExtra("translation_history", it);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public FavouriteResultAction(FavouriteActivity favouriteActivity) {
        super(1);
        this.activity = favouriteActivity;
    }
}
