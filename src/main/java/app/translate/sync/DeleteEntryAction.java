package app.translate.sync;

import app.translate.sync.dao.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the captured entry through the translation DAO each time it is invoked.
 */
public final class DeleteEntryAction extends Lambda implements Function1 {
  public final LanguageRepository $tmp_this;
  public final TranslationRecord $entry;

  public DeleteEntryAction(LanguageRepository thisTmp, TranslationRecord entity) {
    super(1);
    this.$tmp_this = thisTmp;
    this.$entry = entity;
  }

  @Override
  public Object invoke(Object param1) {
    s.a.a.a receiver = (s.a.a.a) param1;
    // A null receiver throws before anything is written.
    if (receiver == null) {
      Intrinsics.throwParameterIsNullException("$receiver");
      throw null;
    }
    $tmp_this.translationDao.insert($entry);
    return Unit.INSTANCE;
  }
}
