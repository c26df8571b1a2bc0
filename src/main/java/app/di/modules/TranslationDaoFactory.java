/*
 * Gives out the translation DAO belonging to the database from the Koin scope. The DAO is created
 * lazily, stored in the database's translationDao field and returned from there on later calls;
 * creation happens while holding the database's monitor.
 */
package app.di.modules;

import app.translate.sync.dao.TranslationDao;
import app.translate.sync.dao.TranslationDao_Impl;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TranslationDaoFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final TranslationDaoFactory INSTANCE = new TranslationDaoFactory();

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
         // Casting to TranslationDb_Impl is needed to reach translationDao; any other
         // TranslationDb implementation bound in the scope throws ClassCastException.
         TranslationDb_Impl translationDb = (TranslationDb_Impl)receiver.get(Reflection.getOrCreateKotlinClass(TranslationDb.class), null, null);
         TranslationDao translationDao;
         if (translationDb.translationDao != null) {
            translationDao = translationDb.translationDao;
         } else {
            synchronized (translationDb) {
               // The second null test inside the lock means concurrent callers that all missed the
               // first check end up with a single TranslationDao_Impl.
               if (translationDb.translationDao == null) {
                  translationDb.translationDao = new TranslationDao_Impl(translationDb);
               }
               translationDao = translationDb.translationDao;
            }
         }
         // Returns the stored DAO, so repeated calls against the same database yield the same
         // object.
         return translationDao;
      }
   }

   public TranslationDaoFactory() {
      super(2);
   }
}
