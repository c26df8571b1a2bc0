/*
 * Used as a doAsync body. invoke deletes the whole list in one DAO call on the thread that runs
 * it, and only then posts the callback through uiThread. The callback receives no arguments.
 */
package app.sync;

import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.TranslationRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Deletes the given history records (TranslationDao.deleteAll), then runs the callback on
 * the main thread.
 */
public final class DeleteRecordsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final List<TranslationRecord> $records;
  public final Function0 $callback;

  public DeleteRecordsTask(LanguageRepository repository, List<TranslationRecord> records, Function0 callback) {
    super(1);
    this.$repository = repository;
    this.$records = records;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    $repository.translationDao.deleteAll($records);
    // Posted only after deleteAll returns, so the callback never runs before the rows are removed.
    // If the delete throws, the callback is not posted at all.
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke();
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
