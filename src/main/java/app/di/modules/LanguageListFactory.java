/*
 * Koin definition lambda that builds a new LanguageList. AppModuleConfig registers it as a single,
 * so Koin calls it once and then reuses the list.
 */
package app.di.modules;

import app.chat.ui.LanguageList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Takes the resolving scope and the definition parameters, as every Koin definition function does.
 */
public final class LanguageListFactory extends Lambda<LanguageList> implements Function2<Scope, DefinitionParameters, LanguageList> {

    public static final LanguageListFactory INSTANCE = new LanguageListFactory();

    public LanguageListFactory() {
        super(2);
    }

    @Override
    public LanguageList invoke(Scope receiver, DefinitionParameters parameters) {
        // Both arguments must be non-null; each null case throws through the parameter check.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        } else if (parameters != null) {
            // Uses neither the scope nor the parameters; the list is built with no dependencies.
            return new LanguageList();
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
