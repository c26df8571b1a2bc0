package app.translate.sync;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Reads every stored chat message, or only those of the saved conversation picked to open (once),
 * and hands the list to the callback on the main thread.
 */
public final class LoadListTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final Function1 $callback;

  public LoadListTask(LanguageRepository repository, Function1 callback) {
    super(1);
    this.$repository = repository;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    String savedId = $repository.openedConversationId;
    $repository.openedConversationId = null;
    ArrayList list = new ArrayList<>(savedId != null ? $repository.chatMessageDao.findBySavedId(savedId) : $repository.chatMessageDao.getAll());
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke(list);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
