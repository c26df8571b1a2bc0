/*
 * Koin definition lambda for LanguageRepository: invoke casts its arguments to Scope and
 * DefinitionParameters, rejects null in that order, then pulls each constructor dependency from
 * the scope by class and passes them straight to the constructor.
 */
package app.di.modules;

import app.storage.local.prefs.TinyDB;
import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.TranslationDao;
import app.chat.ui.LanguageList;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obmetra.all.language.translator.easy.util.TextToSpeechHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Assembles a LanguageRepository from seven values taken from the receiver in the order shown. A
 * failed lookup or cast stops before anything is built.
 */
public final class LanguageRepositoryFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final LanguageRepositoryFactory INSTANCE = new LanguageRepositoryFactory();

   public LanguageRepositoryFactory() {
      // Arity 2 matches the Function2 shape, called with scope and parameters.
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      // A wrong argument type fails this cast with ClassCastException before the null checks run.
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      // The receiver is checked first, so when both arguments are null the failure names
      // $receiver.
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         // Every lookup passes no qualifier and no parameters, so each type needs a definition
         // resolvable by class alone; the cast after each get fails if the resolved object has
         // another type.
         FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)receiver.get(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, null);
         TinyDB tinyDB = (TinyDB)receiver.get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null);
         LanguageList languageList = (LanguageList)receiver.get(Reflection.getOrCreateKotlinClass(LanguageList.class), null, null);
         TextToSpeechHelper textToSpeechHelper = (TextToSpeechHelper)receiver.get(Reflection.getOrCreateKotlinClass(TextToSpeechHelper.class), null, null);
         TranslationDao translationDao = (TranslationDao)receiver.get(Reflection.getOrCreateKotlinClass(TranslationDao.class), null, null);
         ChatMessageDao chatMessageDao = (ChatMessageDao)receiver.get(Reflection.getOrCreateKotlinClass(ChatMessageDao.class), null, null);
         // The parameters argument is never read beyond its null check, so nothing from the caller
         // reaches the repository.
         FavoriteDao favoriteDao = (FavoriteDao)receiver.get(Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, null);
         // All seven parameter types differ, so swapping two arguments fails to compile rather
         // than misbinding. A new constructor parameter needs its own lookup above.
         return new LanguageRepository(remoteConfig, tinyDB, languageList, textToSpeechHelper, translationDao, chatMessageDao, favoriteDao);
      }
   }
}
