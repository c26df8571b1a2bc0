package app.translate.sync;

import android.text.TextUtils;

import app.chat.ui.ChatMessage;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

/**
 * Gives the captured message a new random key when it has none, and stores it.
 */
public final class AssignUuidAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final ChatMessage $message;

  public AssignUuidAction(LanguageRepository repository, ChatMessage chatMessage) {
    super(1);
    this.$repository = repository;
    this.$message = chatMessage;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      throw null;
    }
    // Any exception from key generation or the insert is printed and swallowed, and invoke still
    // returns Unit.
    try {
      UUID uniqueIdentifier = UUID.randomUUID();
      // A key the caller set (the conversation's) is kept; only a message without one gets a new
      // key. The key is stored in the savedID column, so it files the message under that savedID.
      if (TextUtils.isEmpty($message.key)) {
        $message.key = uniqueIdentifier.toString();
      }
      $repository.chatMessageDao.insert($message);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return Unit.INSTANCE;
  }
}
