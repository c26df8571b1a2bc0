/*
 * Reads one TranslationRecord by $savedId on the invoking thread, then hands the record to
 * RecordLookupAction on the UI thread, along with this lookup and the $callback it carries.
 */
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
 * with this lookup, to RecordLookupAction.
 */
public final class RecordLookup extends Lambda implements Function1 {
  public final LanguageRepository $repository;
  public final String $savedId;
  public final Function1 $callback;

  public RecordLookup(LanguageRepository repository, String str, Function1 callback) {
    super(1);
    this.$repository = repository;
    this.$savedId = str;
    this.$callback = callback;
  }

  @Override
  public Object invoke(Object param1) {
    AnkoAsyncContext receiver = (AnkoAsyncContext) param1;
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      throw null;
    }
    // Whatever getById returns is passed on without a check, so RecordLookupAction receives it as
    // is.
    TranslationRecord entity = $repository.translationDao.getById($savedId);
    // Anko's uiThread posts the action to the main thread, and drops it when the context's
    // referenced receiver is gone.
    AsyncKt.uiThread(receiver, new RecordLookupAction(this, entity));
    return Unit.INSTANCE;
  }
}
