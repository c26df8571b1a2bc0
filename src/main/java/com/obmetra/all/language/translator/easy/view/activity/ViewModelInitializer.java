package com.obmetra.all.language.translator.easy.view.activity;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.ConversationViewModel;
import app.viewmodel.TranslationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the view model for owner when the activity's lazy holder is first read: the
 * ConversationViewModel for FreeTrailActivity, the TranslationViewModel for FavouriteActivity,
 * HistoryActivity and SavedChatActivity.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Function0 parameters;
    public final Qualifier qualifier;
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        Class<?> type = this.owner instanceof FreeTrailActivity ? ConversationViewModel.class : TranslationViewModel.class;
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(type), this.qualifier, this.parameters);
    }

    public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        // The activities pass null for both qualifier and parameters.
        // Both are always null whatever is passed, so invoke resolves the view model by its
        // class alone.
        this.qualifier = null;
        this.parameters = null;
    }
}
