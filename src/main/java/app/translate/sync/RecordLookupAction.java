package app.translate.sync;

import app.translate.sync.dao.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The main-thread half of RecordLookup: hands the record read there to the lookup's callback.
 */
public final class RecordLookupAction extends Lambda<Unit> implements Function1<Object, Unit> {
  public final RecordLookup $lookup;
  public final TranslationRecord $record;

  public RecordLookupAction(RecordLookup lookup, TranslationRecord record) {
    super(1);
    this.$lookup = lookup;
    this.$record = record;
  }

  @Override
  public Unit invoke(Object repository) {
    $lookup.$callback.invoke($record);
    return Unit.INSTANCE;
  }
}
