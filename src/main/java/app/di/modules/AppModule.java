/*
 * Exposes one Koin module whose definitions are filled in by applying AppModuleConfig to it.
 */
package app.di.modules;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {

    public static final AppModule INSTANCE = new AppModule();
    public static final Module module = ModuleKt.module(false, false, AppModuleConfig.INSTANCE);
}
