package app.translate.sync;

import app.translate.sync.dao.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

/**
 * Writes the captured entry through the translation DAO each time it is invoked.
 */
public final class DeleteEntryAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $tmp_this;
  public final TranslationRecord $entry;

  public DeleteEntryAction(LanguageRepository thisTmp, TranslationRecord entity) {
    super(1);
    this.$tmp_this = thisTmp;
    this.$entry = entity;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    // A null receiver throws before anything is written.
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      throw null;
    }
    $tmp_this.translationDao.insert($entry);
    return Unit.INSTANCE;
  }
}
