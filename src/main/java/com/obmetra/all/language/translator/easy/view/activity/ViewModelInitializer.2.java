package com.obmetra.all.language.translator.easy.view.activity;

import app.viewmodel.ConversationViewModel;

import h.d.b.b.i.a.ul1;

import k.q.a0;

import p.r.b.a;
import p.r.c.i;
import p.r.c.o_2;

public final class ViewModelInitializer extends i implements a {
    public final a0 owner;
    public final s.b.c.n.a qualifier;
    public final a parameters;

    @Override
    public Object invoke() {
        return ul1.J0(owner, o_2.a(ConversationViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(a0 owner, s.b.c.n.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
}
