package app.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * ListForwarder2 under the name the history screen uses for it.
 */
public final class RecordListForwarder extends ListForwarder2 {
    public RecordListForwarder(Function1 callback) {
        super(callback);
    }
}
