/*
 * Untyped function that casts its argument to ArrayList and hands it to the wrapped callback,
 * returning Unit; a non-list throws ClassCastException first, null passes.
 */
package app.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListForwarder extends Lambda<Object> implements  Function1<Object,Object> {


    public Object invoke(Object result) {
        result = (Object) (ArrayList) result;
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }


    public ListForwarder(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function1 callback;
}
