package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a Function0 so that invoking it always yields Unit. The action's own result is dropped.
 */
public final class ActionWrapper extends Lambda<Object> implements Function0<Object> {


    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }


    public ActionWrapper(Function0 action) {
        super(0);
        this.action = action;
    }

    public final Function0 action;
}
