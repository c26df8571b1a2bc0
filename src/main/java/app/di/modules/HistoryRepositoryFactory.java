package app.di.modules;

import app.translate.sync.LanguageRepository;
import app.viewmodel.HistoryViewModel;

/**
 * Produces a HistoryViewModel, not a repository. Each call to l constructs a new one around the
 * LanguageRepository taken from the receiver; null arguments end in NullPointerException.
 */
public final class HistoryRepositoryFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final HistoryRepositoryFactory INSTANCE = new HistoryRepositoryFactory();

   public HistoryRepositoryFactory() {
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
         LanguageRepository languageRepository = (LanguageRepository)receiver.a(p.r.c.o_2.a(LanguageRepository.class), null, null);
         return new HistoryViewModel(languageRepository);
      }
   }
}
