/*
 * Returns the favorites DAO of the database resolved from the Koin scope, creating it once and
 * storing it on that database so later calls reuse it. The definition parameters are only checked
 * for null.
 */
package app.di.modules;

import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.FavoriteDaoImpl;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FavoriteDaoFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final FavoriteDaoFactory INSTANCE = new FavoriteDaoFactory();

   public FavoriteDaoFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         // The cast to TranslationDb_Impl exposes the favoriteDao field; a TranslationDb bound to
         // any other class would throw ClassCastException here.
         TranslationDb_Impl translationDb = (TranslationDb_Impl)receiver.get(Reflection.getOrCreateKotlinClass(TranslationDb.class), null, null);
         FavoriteDao favoriteDao;
         // Fast path reads the cached DAO without locking; only a null value leads into the
         // synchronized block.
         if (translationDb.favoriteDao != null) {
            favoriteDao = translationDb.favoriteDao;
         } else {
            synchronized (translationDb) {
               // Re-checked under the database's monitor so two racing callers cannot each store
               // their own FavoriteDaoImpl.
               if (translationDb.favoriteDao == null) {
                  translationDb.favoriteDao = new FavoriteDaoImpl(translationDb);
               }
               favoriteDao = translationDb.favoriteDao;
            }
         }
         return favoriteDao;
      }
   }
}
