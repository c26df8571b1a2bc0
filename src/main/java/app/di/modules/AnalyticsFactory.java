package app.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * FirebaseAnalytics.getInstance hands back one process-wide instance, so repeated calls to l all
 * return the same analytics object.
 */
public final class AnalyticsFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

   public AnalyticsFactory() {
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
         Context context = (Context)receiver.a(p.r.c.o_2.a(Context.class), null, null);
         return FirebaseAnalytics.getInstance(context);
      }
   }
}
