package app.di.modules;

import app.translate.sync.dao.TranslationDao;
import app.translate.sync.dao.TranslationDao_Impl;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

/**
 * Yields the TranslationDao, cached in translationDb.translationDao so later calls return the same
 * instance for that database object.
 */
public final class HistoryDaoFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final HistoryDaoFactory INSTANCE = new HistoryDaoFactory();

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
         TranslationDb_Impl translationDb = (TranslationDb_Impl)receiver.a(p.r.c.o_2.a(TranslationDb.class), null, null);
         TranslationDao translationDao;
         // The fast path skips locking. Rechecking inside synchronized(translationDb) means
         // concurrent callers here create only one TranslationDao_Impl.
         if (translationDb.translationDao != null) {
            translationDao = translationDb.translationDao;
         } else {
            synchronized (translationDb) {
               if (translationDb.translationDao == null) {
                  translationDb.translationDao = new TranslationDao_Impl(translationDb);
               }
               translationDao = translationDb.translationDao;
            }
         }
         return translationDao;
      }
   }

   public HistoryDaoFactory() {
      super(2);
   }
}
