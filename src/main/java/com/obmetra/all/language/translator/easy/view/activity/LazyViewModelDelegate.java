package com.obmetra.all.language.translator.easy.view.activity;

import app.viewmodel.TranslationViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the TranslationViewModel for the lazy property. It runs once, on first access.
 * SavedChatActivity passes null for both qualifier and parameters.
 */
public final class LazyViewModelDelegate extends Lambda implements Function0 {
    public final Function0 $parameters;
    public final Qualifier $qualifier;
    public final ViewModelStoreOwner $this_viewModel;

    public LazyViewModelDelegate(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), this.$qualifier, this.$parameters);
    }
}
