package app.translate.sync;

import app.translate.sync.dao.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Function of one receiver that reads the saved translation for $savedId and passes it, together
 * with this lookup, to SavedChatAction.
 */
public final class SavedChatLookup extends Lambda implements Function1 {
  public final LanguageRepository $tmp_this;
  public final String $savedId;
  public final Function1 $messageIds;

  public SavedChatLookup(LanguageRepository thisTmp, String str, Function1 messageIds) {
    super(1);
    this.$tmp_this = thisTmp;
    this.$savedId = str;
    this.$messageIds = messageIds;
  }

  @Override
  public Object invoke(Object param1) {
    AnkoAsyncContext receiver = (AnkoAsyncContext) param1;
    // A null receiver throws before any database read happens.
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      throw null;
    }
    // The DAO read runs inside invoke, not in the constructor, so it happens on whichever thread
    // invokes this.
    TranslationRecord entity = $tmp_this.translationDao.getById($savedId);
    AsyncKt.uiThread(receiver, new SavedChatAction(this, entity));
    return Unit.INSTANCE;
  }
}
