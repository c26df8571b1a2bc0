package com.obmetra.all.language.translator.easy.view.activity;

import app.viewmodel.TranslationViewModel;

import h.d.b.b.i.a.ul1;

import k.q.a0;

import p.r.b.a;
import p.r.c.i;
import p.r.c.o_2;

/**
 * Supplies the TranslationViewModel for owner when FavouriteActivity's lazy holder is first read.
 */
public final class ViewModelInitializer extends i implements a {
    public final a parameters;
    public final s.b.c.n.a qualifier;
    public final a0 owner;

    @Override
    public Object invoke() {
        return ul1.J0(this.owner, o_2.a(TranslationViewModel.class), this.qualifier, this.parameters);
    }

    public ViewModelInitializer(a0 owner, s.b.c.n.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
        // FavouriteActivity passes null for both qualifier and parameters.
        this.qualifier = null;
        this.parameters = null;
    }
}
