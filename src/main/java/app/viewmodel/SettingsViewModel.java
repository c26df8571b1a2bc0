/*
 * Lifecycle view model whose constructor only checks that the given LanguageRepository is
 * non-null; it keeps no reference to it.
 */
package app.viewmodel;

import app.translate.sync.LanguageRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel
{
    public SettingsViewModel(LanguageRepository dataRepositry) {

        if (dataRepositry == null) {
            Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
            throw null;
        }
    }
}
