package app.di.modules;

import h.d.b.b.i.a.ul1;

import org.koin.core.module.Module;

public final class AppModule {

    public static final AppModule INSTANCE = new AppModule();
    /**
     * The definitions in this module are supplied by AppModuleConfig.
     */
    public static final Module module = ul1.d1(false, false, AppModuleConfig.INSTANCE, 3);
}
