package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanForwarder2  extends Lambda<Object> implements Function1<Object,Object> {


    public Object invoke(Object value) {
        // A null value throws when it is unboxed, and a value that is not a Boolean throws
        // ClassCastException.
        this.callback.invoke((boolean) (Boolean) value);
        return Unit.INSTANCE;
    }


    public BooleanForwarder2(Function1 callback) {
        super(1);
        this.callback =  callback;
    }

    public final Function1 callback;
}
