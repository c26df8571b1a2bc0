package app.translate.sync;

import app.chat.ui.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Deletes one conversation message. Each stored message has its own savedID (AssignUuidAction),
 * so deleting by it removes that message; the callback learns on the main thread whether a row
 * went.
 */
public final class DeleteMessageAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $tmp_this;
  public final ChatMessage $message;
  public final Function1 $callback;

  public DeleteMessageAction(LanguageRepository thisTmp, ChatMessage message, Function1 callback) {
    super(1);
    this.$tmp_this = thisTmp;
    this.$message = message;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    Boolean deleted = $tmp_this.chatMessageDao.deleteBySavedId($message.key) > 0;
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke(deleted);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
