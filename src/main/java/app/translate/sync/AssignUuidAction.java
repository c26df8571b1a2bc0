package app.translate.sync;

import app.chat.ui.ChatMessage;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the captured message a new random key and stores it.
 */
public final class AssignUuidAction extends Lambda implements Function1 {
  public final LanguageRepository $tmp_this;
  public final ChatMessage $message;

  public AssignUuidAction(LanguageRepository thisTmp, ChatMessage chatMessage) {
    super(1);
    this.$tmp_this = thisTmp;
    this.$message = chatMessage;
  }

  @Override
  public Object invoke(Object param1) {
    s.a.a.a receiver = (s.a.a.a) param1;
    if (receiver == null) {
      Intrinsics.throwParameterIsNullException("$receiver");
      throw null;
    }
    // Any exception from key generation or the insert is printed and swallowed, and invoke still
    // returns Unit.
    try {
      UUID uniqueIdentifier = UUID.randomUUID();
      // Each call overwrites any earlier key. The key is stored in the savedID column, so the
      // message is filed under a new savedID.
      $message.key = uniqueIdentifier.toString();
      $tmp_this.chatMessageDao.insert($message);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return Unit.INSTANCE;
  }
}
