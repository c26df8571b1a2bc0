/*
 * Used as a doAsync body. invoke queries chat messages by one savedID on the thread that runs it,
 * copies the result, and hands the copy to the callback through uiThread. Unlike LoadListTask, it
 * leaves openedConversationId untouched.
 */
package app.translate.sync;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Reads the messages of one saved conversation (savedID) and hands them to the callback on the
 * main thread.
 */
public final class LoadChatsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final String $savedId;
  public final Function1 $callback;

  public LoadChatsTask(LanguageRepository repository, String savedId, Function1 callback) {
    super(1);
    this.$repository = repository;
    this.$savedId = savedId;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    // The id is fixed at construction, so each task reads its own conversation whatever the
    // repository opens later.
    ArrayList list = new ArrayList<>($repository.chatMessageDao.findBySavedId($savedId));
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke(list);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
