/*
 * Lifecycle view model that only holds the LanguageRepository it is given, and throws a
 * NullPointerException at construction when that is null.
 */
package app.viewmodel;

import app.translate.sync.LanguageRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationViewModel extends ViewModel
{
    public LanguageRepository repository;

    public ConversationViewModel(LanguageRepository dataRepositry) {

        if (dataRepositry == null) {
            Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
            throw null;
        }
        this.repository=dataRepositry;
    }
}
