package com.obmetra.all.language.translator.easy.view.activity;

import app.viewmodel.TranslationViewModel;
import h.d.b.b.i.a.ul1;

import k.q.a0;

import p.r.b.a;
import p.r.c.i;
import p.r.c.o_2;

public final class ViewModelInitializer extends i implements a {

    public final a0 owner;
    public final s.b.c.n.a qualifier;
    public final a parameters;

    public ViewModelInitializer(a0 viewModelStoreOwner, s.b.c.n.a scopeQualifier, a parameterSource) {
        super(0);
        owner = viewModelStoreOwner;
        // Both are always null whatever is passed, so invoke resolves TranslationViewModel by its
        // class alone.
        qualifier = null;
        parameters = null;
    }

    @Override
    public Object invoke() {
        return ul1.J0(owner, o_2.a(TranslationViewModel.class), qualifier, parameters);
    }

}
