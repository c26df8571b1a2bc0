package app.di.modules;

import app.storage.local.prefs.TinyDB;
import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.TranslationDao;
import app.chat.ui.LanguageList;

import com.obmetra.all.language.translator.easy.util.TextToSpeachHelper;

/**
 * Assembles a LanguageRepository from seven values taken from the receiver in the order shown. A
 * failed lookup or cast stops before anything is built.
 */
public final class TranslationHelperFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final TranslationHelperFactory INSTANCE = new TranslationHelperFactory();

   public TranslationHelperFactory() {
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
         h.d.c.u.h_2 remoteConfig = (h.d.c.u.h_2)receiver.a(p.r.c.o_2.a(h.d.c.u.h_2.class), null, null);
         TinyDB tinyDB = (TinyDB)receiver.a(p.r.c.o_2.a(TinyDB.class), null, null);
         LanguageList languageList = (LanguageList)receiver.a(p.r.c.o_2.a(LanguageList.class), null, null);
         TextToSpeachHelper textToSpeachHelper = (TextToSpeachHelper)receiver.a(p.r.c.o_2.a(TextToSpeachHelper.class), null, null);
         TranslationDao translationDao = (TranslationDao)receiver.a(p.r.c.o_2.a(TranslationDao.class), null, null);
         ChatMessageDao chatMessageDao = (ChatMessageDao)receiver.a(p.r.c.o_2.a(ChatMessageDao.class), null, null);
         FavoriteDao favoriteDao = (FavoriteDao)receiver.a(p.r.c.o_2.a(FavoriteDao.class), null, null);
         // All seven parameter types differ, so swapping two arguments fails to compile rather
         // than misbinding. A new constructor parameter needs its own lookup above.
         return new LanguageRepository(remoteConfig, tinyDB, languageList, textToSpeachHelper, translationDao, chatMessageDao, favoriteDao);
      }
   }
}
