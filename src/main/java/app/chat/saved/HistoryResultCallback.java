package app.chat.saved;

import android.content.Intent;

import app.translate.sync.dao.TranslationRecord;
import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;

import p.r.c.h_2;

public final class HistoryResultCallback extends p.r.c.i implements p.r.b.l_2 {
    public final HistoryActivity this$0;

    public HistoryResultCallback(HistoryActivity historyActivity) {
        super(1);
        this.this$0 = historyActivity;
    }

    @Override // p.r.b.l_2
    public final Object n(Object obj) {
        TranslationRecord translationRecord = (TranslationRecord) obj;
        // A null record never returns normally. A non-null record goes into the activity's own
        // intent and is sent back with result -1 (RESULT_OK).
        if (translationRecord != null) {
            Intent intent = this.this$0.getIntent();
            intent.putExtra("translation_history", translationRecord);
            this.this$0.setResult(-1, intent);
            // Finish only after setResult, so the caller receives the record.
            this.this$0.finish();
            return p.m_2.a;
        }
        h_2.f("it");
        throw null;
    }
}
