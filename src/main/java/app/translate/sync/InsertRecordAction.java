/*
 * Stores the captured TranslationRecord through the repository's translationDao when invoked with
 * an Anko async context, and returns Unit with no result. The insert runs on the invoking thread,
 * and any exception from it reaches the caller.
 */
package app.translate.sync;

import app.translate.sync.dao.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class InsertRecordAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final TranslationRecord $entry;

  public InsertRecordAction(LanguageRepository repository, TranslationRecord entity) {
    super(1);
    this.$repository = repository;
    this.$entry = entity;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    // A null receiver ends in a throw before anything is stored.
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      throw null;
    }
    $repository.translationDao.insert($entry);
    return Unit.INSTANCE;
  }
}
