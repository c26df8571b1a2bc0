package app.di.modules;

public final class CrashlyticsFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();

   public CrashlyticsFactory() {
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
         // The receiver is only null-checked. The instance comes from firebaseApp, and a missing
         // component throws NullPointerException with a message rather than returning null.
         h.d.c.c firebaseApp = h.d.c.c.c();
         firebaseApp.a();
         h.d.c.i.d crashlytics = firebaseApp.d_4.a(h.d.c.i.d.class);
         if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         } else {
            return crashlytics;
         }
      }
   }
}
