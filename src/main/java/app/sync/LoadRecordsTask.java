/*
 * Used as a doAsync body. invoke reads all translation records on the thread that runs it, copies
 * them into an ArrayList, and posts that list to the callback through uiThread.
 */
package app.sync;

import app.translate.sync.LanguageRepository;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Reads the translation history (TranslationTable) and hands it to the callback on the main
 * thread.
 */
public final class LoadRecordsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final Function1 $callback;

  public LoadRecordsTask(LanguageRepository repository, Function1 callback) {
    super(1);
    this.$repository = repository;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    // The copy is made before posting, so the callback gets the rows as they were read here.
    ArrayList list = new ArrayList<>($repository.translationDao.getAll());
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke(list);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
