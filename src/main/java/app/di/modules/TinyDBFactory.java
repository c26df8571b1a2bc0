/*
 * Koin definition lambda that returns the TinyDB produced by TinyDB.getInstance, passing it the
 * Android Context resolved from the same scope. AppModuleConfig registers it as a single, so this
 * runs once. Resolution fails if no Context definition is available in the container.
 */
package app.di.modules;

import android.content.Context;

import app.storage.local.prefs.TinyDB;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TinyDBFactory extends Lambda<TinyDB> implements Function2<Scope, DefinitionParameters, TinyDB> {

    public static final TinyDBFactory INSTANCE = new TinyDBFactory();

    public TinyDBFactory() {
        super(2);
    }

    @Override
    public TinyDB invoke(Scope receiver, DefinitionParameters parameters) {
        // A null scope or null parameters throws through the parameter check.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        } else if (parameters != null) {
            // Looks up Context by class alone, with no qualifier and no parameters, so it gets
            // whichever Context definition Koin holds.
            return TinyDB.getInstance((Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
