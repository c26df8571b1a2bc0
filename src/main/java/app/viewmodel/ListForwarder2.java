package app.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class ListForwarder2  extends Lambda<Object> implements  Function1<Object,Object>  {


    public Object invoke(Object result) {
        // Throws ClassCastException unless result is an ArrayList; null passes through unchanged.
        result = (Object) (ArrayList) result;
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }


    public ListForwarder2(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function1 callback;
}
