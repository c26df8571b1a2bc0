package app.translate.sync;

import app.translate.sync.dao.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The main-thread half of SavedChatLookup: hands the record read there to the lookup's callback.
 */
public final class SavedChatAction extends Lambda<Unit> implements Function1<Object, Unit> {
  public final SavedChatLookup $lookup;
  public final TranslationRecord $record;

  public SavedChatAction(SavedChatLookup lookup, TranslationRecord record) {
    super(1);
    this.$lookup = lookup;
    this.$record = record;
  }

  @Override
  public Unit invoke(Object repository) {
    $lookup.$messageIds.invoke($record);
    return Unit.INSTANCE;
  }
}
