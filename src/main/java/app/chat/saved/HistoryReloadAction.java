package app.chat.saved;

import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;

/**
 * Reloads the history records each time it is invoked.
 */
public final class HistoryReloadAction extends p.r.c.i implements p.r.b.a {
    public final HistoryActivity this$0;

    public HistoryReloadAction(HistoryActivity historyActivity) {
        super(0);
        this.this$0 = historyActivity;
    }

    @Override // p.r.b.a
    public final Object invoke() {
        this.this$0.loadRecords();
        return p.m_2.a;
    }
}
