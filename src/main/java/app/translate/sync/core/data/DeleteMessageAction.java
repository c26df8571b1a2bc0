package app.translate.sync.core.data;

import android.text.TextUtils;

import app.chat.ui.ChatMessage;
import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.ChatMessageDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Deletes one conversation message; the callback learns on the main thread whether it went. The
 * DAO deletes by savedID, which the conversation's messages share, so the others (another chatId)
 * are stored again, keeping their row keys. One action at a time does this, so actions run side by
 * side cannot store each other's deleted messages again.
 */
public final class DeleteMessageAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final ChatMessage $message;
  public final Function1 $callback;

  public DeleteMessageAction(LanguageRepository repository, ChatMessage message, Function1 callback) {
    super(1);
    this.$repository = repository;
    this.$message = message;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    ChatMessageDao dao = $repository.chatMessageDao;
    int removed;
    synchronized (DeleteMessageAction.class) {
      List<ChatMessage> conversation = dao.findBySavedId($message.key);
      removed = dao.deleteBySavedId($message.key);
      for (ChatMessage other : conversation) {
        if (!TextUtils.equals(other.chatId, $message.chatId)) {
          dao.insert(other);
          removed--;
        }
      }
    }
    Boolean deleted = removed > 0;
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke(deleted);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
