package app.di.modules;

import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.ChatMessageDaoImpl;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

/**
 * Despite its name, this yields the ChatMessageDao. It is created lazily once per
 * TranslationDb_Impl and cached in that object's chatMessageDao field.
 */
public final class TranslationDaoFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final TranslationDaoFactory INSTANCE = new TranslationDaoFactory();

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
         ChatMessageDao chatMessageDao;
         // Double-checked creation: the unlocked read is the fast path. The second check under the
         // database's monitor stops two racing threads from each building a DAO.
         if (translationDb.chatMessageDao != null) {
            chatMessageDao = translationDb.chatMessageDao;
         } else {
            synchronized (translationDb) {
               if (translationDb.chatMessageDao == null) {
                  translationDb.chatMessageDao = new ChatMessageDaoImpl(translationDb);
               }
               chatMessageDao = translationDb.chatMessageDao;
            }
         }
         return chatMessageDao;
      }
   }

   public TranslationDaoFactory() {
      super(2);
   }
}
