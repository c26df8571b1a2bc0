/*
 * Wraps a call to the history activity's loadRecords as a Kotlin no-argument function, so any code
 * that takes a Function0 can trigger a reload.
 */
package app.chat.saved;

import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryReloadAction extends Lambda implements Function0 {
    public final HistoryActivity activity;

    public HistoryReloadAction(HistoryActivity historyActivity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = historyActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.loadRecords();
        // Unit is returned because Function0 must yield an object even for a pure action.
        return Unit.INSTANCE;
    }
}
