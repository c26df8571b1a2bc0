package app.viewmodel;

import app.translate.sync.LanguageRepository;

import k.q.x;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends x
{
    /**
     * A null repository throws Kotlin's null-parameter exception.
     */
    public SettingsViewModel(LanguageRepository dataRepositry) {

        if (dataRepositry == null) {
            Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
            throw null;
        }
    }
}
