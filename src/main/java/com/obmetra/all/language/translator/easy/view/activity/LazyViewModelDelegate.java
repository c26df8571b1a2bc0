package com.obmetra.all.language.translator.easy.view.activity;

import app.viewmodel.TranslationViewModel;

import h.d.b.b.i.a.ul1;

import k.q.a0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the TranslationViewModel for the lazy property. It runs once, on first access.
 * SavedChatActivity passes null for both qualifier and parameters.
 */
public final class LazyViewModelDelegate extends Lambda implements Function0 {
    public final Function0 $parameters;
    public final s.b.c.n.a $qualifier;
    public final a0 $this_viewModel;

    public LazyViewModelDelegate(a0 owner, s.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public Object invoke() {
        return ul1.J0(this.$this_viewModel, Reflection.a(TranslationViewModel.class), this.$qualifier, this.$parameters);
    }
}
