/*
 * Declares the app's dependency graph for Koin by recording a bean definition for each service
 * type in the module's root scope, each paired with a stateless factory lambda that builds the
 * instance later, when Koin resolves that type. Infrastructure services such as Firebase, the
 * translation database and its DAOs, preferences and helpers are registered as singletons. The
 * view models are registered as factories and flagged for Koin's Android view-model support.
 * Registration only stores definitions and runs no factory. A null module throws before anything
 * is registered.
 */
package app.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.util.TextToSpeechHelper;

import app.chat.ui.LanguageList;
import app.storage.local.prefs.TinyDB;
import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.TranslationDao;
import app.viewmodel.ConversationViewModel;
import app.viewmodel.FavoritesViewModel;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.LanguageViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.TranslationViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Implements the one-argument block that ModuleKt.module applies to a freshly created Module, so
 * every registration below lands in the module exposed by AppModule.
 */
public final class AppModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {

    /**
     * Holds no state, so one shared instance can serve as the declaration block.
     */
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    public AppModuleConfig() {
        // Arity 1 matches Function1: the block takes only the module.
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Factory definitions build a new instance on every request, while Single definitions
        // build once and reuse that instance within the Koin container.
        Kind factory = Kind.Factory;
        Kind single = Kind.Single;
        // The non-null branch does all registration; the null case falls through to the parameter
        // check below.
        if (module != null) {
            AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
            ScopeDefinition rootScope = module.getRootScope();
            // makeOptions(false, false) means the definition neither overrides an existing one nor
            // is created eagerly at start, so singletons are built on first resolution.
            Options options = module.makeOptions(false, false);
            // An empty secondary-type list means each bean can be resolved only by its own class,
            // not by any interface it implements; the same empty list is reused by every
            // definition.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // The null qualifier makes the class alone the lookup key. The false flag on save does
            // not force an override, so a second definition for the same class in this scope is
            // not silently replaced.
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, analyticsFactory, single, secondaryTypes, options, new Properties(), new Callbacks()), false);
            CrashlyticsFactory crashlyticsFactory = CrashlyticsFactory.INSTANCE;
            rootScope = module.getRootScope();
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class), null, crashlyticsFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            TranslationDbFactory translationDbFactory = TranslationDbFactory.INSTANCE;
            rootScope = module.getRootScope();
            // The database is a singleton, so every consumer resolving TranslationDb shares one
            // instance.
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TranslationDb.class), null, translationDbFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            ChatMessageDaoFactory chatMessageDaoFactory = ChatMessageDaoFactory.INSTANCE;
            rootScope = module.getRootScope();
            // The bound class decides what callers get, not the factory name.
            // ChatMessageDaoFactory serves ChatMessageDao, and TranslationDaoFactory serves
            // TranslationDao.
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ChatMessageDao.class), null, chatMessageDaoFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            TranslationDaoFactory translationDaoFactory = TranslationDaoFactory.INSTANCE;
            rootScope = module.getRootScope();
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TranslationDao.class), null, translationDaoFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            FavoriteDaoFactory favoriteDaoFactory = FavoriteDaoFactory.INSTANCE;
            rootScope = module.getRootScope();
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, favoriteDaoFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            RemoteConfigFactory remoteConfigFactory = RemoteConfigFactory.INSTANCE;
            rootScope = module.getRootScope();
            // Because this is a singleton, the settings and defaults applied in
            // RemoteConfigFactory run once, on first resolution.
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, remoteConfigFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            TinyDBFactory tinyDBFactory = TinyDBFactory.INSTANCE;
            rootScope = module.getRootScope();
            // TinyDBFactory resolves an Android Context from the container, so that Context must
            // be available when TinyDB is first requested.
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TinyDB.class), null, tinyDBFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            LanguageListFactory languageListFactory = LanguageListFactory.INSTANCE;
            rootScope = module.getRootScope();
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LanguageList.class), null, languageListFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            TextToSpeechHelperFactory textToSpeechHelperFactory = TextToSpeechHelperFactory.INSTANCE;
            rootScope = module.getRootScope();
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TextToSpeechHelper.class), null, textToSpeechHelperFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            LanguageRepositoryFactory languageRepositoryFactory = LanguageRepositoryFactory.INSTANCE;
            rootScope = module.getRootScope();
            // LanguageRepositoryFactory supplies LanguageRepository.
            rootScope.save(new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, languageRepositoryFactory, single, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks()), false);
            // view models are registered as factories and flagged as view models
            HistoryViewModelFactory historyViewModelFactory = HistoryViewModelFactory.INSTANCE;
            rootScope = module.getRootScope();
            // The definition is kept in a variable because the same object is registered and then
            // passed to ModuleExtKt.setIsViewModel. Both calls must receive the same instance.
            BeanDefinition definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyViewModelFactory, factory, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks());
            // Saving the definition stores this exact object, so the flag set on the next line is
            // still seen on the stored definition.
            rootScope.save(definition, false);
            // setIsViewModel marks the definition's properties as a view model; Koin's Android
            // view-model lookups depend on that mark, and a plain factory without it would not be
            // treated as one.
            ModuleExtKt.setIsViewModel(definition);
            TranslationViewModelFactory translationViewModelFactory = TranslationViewModelFactory.INSTANCE;
            rootScope = module.getRootScope();
            // The definition variable is reused, and each new object is saved and flagged before
            // the next one replaces it.
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), null, translationViewModelFactory, factory, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks());
            rootScope.save(definition, false);
            ModuleExtKt.setIsViewModel(definition);
            ConversationViewModelFactory conversationViewModelFactory = ConversationViewModelFactory.INSTANCE;
            rootScope = module.getRootScope();
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConversationViewModel.class), null, conversationViewModelFactory, factory, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks());
            rootScope.save(definition, false);
            ModuleExtKt.setIsViewModel(definition);
            SettingsViewModelFactory settingsViewModelFactory = SettingsViewModelFactory.INSTANCE;
            rootScope = module.getRootScope();
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, settingsViewModelFactory, factory, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks());
            rootScope.save(definition, false);
            ModuleExtKt.setIsViewModel(definition);
            LanguageViewModelFactory languageViewModelFactory = LanguageViewModelFactory.INSTANCE;
            rootScope = module.getRootScope();
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, languageViewModelFactory, factory, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks());
            rootScope.save(definition, false);
            ModuleExtKt.setIsViewModel(definition);
            FavoritesViewModelFactory favoritesViewModelFactory = FavoritesViewModelFactory.INSTANCE;
            rootScope = module.getRootScope();
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), null, favoritesViewModelFactory, factory, secondaryTypes, module.makeOptions(false, false), new Properties(), new Callbacks());
            rootScope.save(definition, false);
            ModuleExtKt.setIsViewModel(definition);
            // Returns Unit as required by Function1<Module, Unit>.
            return Unit.INSTANCE;
        }
        // Reached only when module is null: the check throws a null-parameter exception, so the
        // following throw is never executed.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        throw null;
    }
}
