package app.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.util.TextToSpeachHelper;

import app.chat.ui.LanguageList;
import app.resources.drawable.TinyDB;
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

import h.d.b.b.i.a.ul1;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Declares every binding of the app module on its root scope. Services, the database and the DAOs
 * are singles, and view models are factories.
 */
public final class AppModuleConfig extends Lambda implements Function1<Module, Unit> {

    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    public AppModuleConfig() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Factory makes a new instance on each request. Single makes one instance and reuses it.
        Kind factory = Kind.Factory;
        Kind single = Kind.Single;
        // A null module skips all registration and throws at the end.
        if (module != null) {
            AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
            // Every binding uses a null qualifier, so each class can be bound only once in this
            // scope.
            ScopeDefinition rootScope = module.a;
            // Neither option flag is set. Existing bindings are not overridden, and singles are
            // not created eagerly, so each factory first runs on its first request.
            Options options = module.makeOptions(false, false);
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, analyticsFactory, single, secondaryTypes, options, null, null, 384), false, 2);
            CrashlyticsFactory crashlyticsFactory = CrashlyticsFactory.INSTANCE;
            rootScope = module.a;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(h.d.c.i.d.class), null, crashlyticsFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            TranslationDbFactory translationDbFactory = TranslationDbFactory.INSTANCE;
            rootScope = module.a;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TranslationDb.class), null, translationDbFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            TranslationDaoFactory translationDaoFactory = TranslationDaoFactory.INSTANCE;
            rootScope = module.a;
            // The bound class decides what callers get, not the factory name.
            // TranslationDaoFactory serves ChatMessageDao, and HistoryDaoFactory serves
            // TranslationDao.
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ChatMessageDao.class), null, translationDaoFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            HistoryDaoFactory historyDaoFactory = HistoryDaoFactory.INSTANCE;
            rootScope = module.a;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TranslationDao.class), null, historyDaoFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            FavoriteDaoFactory favoriteDaoFactory = FavoriteDaoFactory.INSTANCE;
            rootScope = module.a;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, favoriteDaoFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            RemoteConfigFactory remoteConfigFactory = RemoteConfigFactory.INSTANCE;
            rootScope = module.a;
            // Because this is a single, the remote config settings and defaults are applied once
            // per root scope, not on each injection.
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, remoteConfigFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            ContextDefinition contextDefinition = ContextDefinition.INSTANCE;
            rootScope = module.a;
            // TinyDB needs a Context bound somewhere in the same root scope by the time it is
            // first requested.
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TinyDB.class), null, contextDefinition, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            ObjectDefinition objectDefinition = ObjectDefinition.INSTANCE;
            rootScope = module.a;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LanguageList.class), null, objectDefinition, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            TextToSpeechHelperFactory textToSpeechHelperFactory = TextToSpeechHelperFactory.INSTANCE;
            rootScope = module.a;
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TextToSpeachHelper.class), null, textToSpeechHelperFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            TranslationHelperFactory translationHelperFactory = TranslationHelperFactory.INSTANCE;
            rootScope = module.a;
            // TranslationHelperFactory supplies LanguageRepository.
            ScopeDefinition.a(rootScope, new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, translationHelperFactory, single, secondaryTypes, module.makeOptions(false, false), null, null, 384), false, 2);
            // view models are registered as factories and flagged as view models
            HistoryRepositoryFactory historyRepositoryFactory = HistoryRepositoryFactory.INSTANCE;
            rootScope = module.a;
            // The definition is kept in a variable because the same object is registered and then
            // passed to ul1.w1. Both calls must receive the same instance.
            BeanDefinition definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyRepositoryFactory, factory, secondaryTypes, module.makeOptions(false, false), null, null, 384);
            ScopeDefinition.a(rootScope, definition, false, 2);
            ul1.w1(definition);
            FavoriteRepositoryFactory favoriteRepositoryFactory = FavoriteRepositoryFactory.INSTANCE;
            rootScope = module.a;
            // As with the DAOs, the factory names do not match the bound view models.
            // FavoriteRepositoryFactory builds TranslationViewModel, and so on below.
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), null, favoriteRepositoryFactory, factory, secondaryTypes, module.makeOptions(false, false), null, null, 384);
            ScopeDefinition.a(rootScope, definition, false, 2);
            ul1.w1(definition);
            DictionaryRepositoryFactory dictionaryRepositoryFactory = DictionaryRepositoryFactory.INSTANCE;
            rootScope = module.a;
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConversationViewModel.class), null, dictionaryRepositoryFactory, factory, secondaryTypes, module.makeOptions(false, false), null, null, 384);
            ScopeDefinition.a(rootScope, definition, false, 2);
            ul1.w1(definition);
            PhraseRepositoryFactory phraseRepositoryFactory = PhraseRepositoryFactory.INSTANCE;
            rootScope = module.a;
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, phraseRepositoryFactory, factory, secondaryTypes, module.makeOptions(false, false), null, null, 384);
            ScopeDefinition.a(rootScope, definition, false, 2);
            ul1.w1(definition);
            SettingsRepositoryFactory settingsRepositoryFactory = SettingsRepositoryFactory.INSTANCE;
            rootScope = module.a;
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, settingsRepositoryFactory, factory, secondaryTypes, module.makeOptions(false, false), null, null, 384);
            ScopeDefinition.a(rootScope, definition, false, 2);
            ul1.w1(definition);
            BookmarkRepositoryFactory bookmarkRepositoryFactory = BookmarkRepositoryFactory.INSTANCE;
            rootScope = module.a;
            definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), null, bookmarkRepositoryFactory, factory, secondaryTypes, module.makeOptions(false, false), null, null, 384);
            ScopeDefinition.a(rootScope, definition, false, 2);
            ul1.w1(definition);
            // Registration order matters only for duplicate checks. Dependencies are resolved
            // lazily when an instance is first requested.
            return Unit.INSTANCE;
        }
        Intrinsics.throwParameterIsNullException("$receiver");
        throw null;
    }
}
