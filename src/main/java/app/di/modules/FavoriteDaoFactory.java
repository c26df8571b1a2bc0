package app.di.modules;

import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.FavoriteDaoImpl;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

/**
 * Returns the FavoriteDao held by the database object, creating FavoriteDaoImpl on first use.
 */
public final class FavoriteDaoFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final FavoriteDaoFactory INSTANCE = new FavoriteDaoFactory();

   public FavoriteDaoFactory() {
      super(2);
   }

   @Override
   public Object l(Object receiverObject, Object parametersObject) {
      s.b.c.p.a receiver = (s.b.c.p.a)receiverObject;
      s.b.c.m.a it = (s.b.c.m.a)parametersObject;
      if (receiver == null) {
         p.r.c.h_2.f("$receiver");
         throw null;
      } else if (it == null) {
         p.r.c.h_2.f("it");
         throw null;
      } else {
         // The cast requires TranslationDb_Impl; any other TranslationDb throws
         // ClassCastException. Locking on the database object serializes creation with the other
         // DAO factories.
         TranslationDb_Impl translationDb = (TranslationDb_Impl)receiver.a(p.r.c.o_2.a(TranslationDb.class), null, null);
         FavoriteDao favoriteDao;
         if (translationDb.favoriteDao != null) {
            favoriteDao = translationDb.favoriteDao;
         } else {
            synchronized (translationDb) {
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
