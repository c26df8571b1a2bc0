package com.obmetra.translator.easy.viewmodel;

import app.viewmodel.BooleanForwarder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The saved-chat screen's name for the delete result forwarder: each result is passed to an
 * app.viewmodel.BooleanForwarder around the same callback.
 */
public final class ResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    private final BooleanForwarder forwarder;

    public ResultCallback(Function1 callback) {
        super(1);
        this.forwarder = new BooleanForwarder(callback);
    }

    @Override
    public Object invoke(Object value) {
        return this.forwarder.invoke(value);
    }
}
