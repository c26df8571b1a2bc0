package app.di.modules;

import android.content.Context;

import com.obmetra.all.language.translator.easy.util.TextToSpeachHelper;

/**
 * Builds a new TextToSpeachHelper on every call to l, using the Context cast from the receiver's
 * result.
 */
public final class TextToSpeechHelperFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final TextToSpeechHelperFactory INSTANCE = new TextToSpeechHelperFactory();

   public TextToSpeechHelperFactory() {
      super(2);
   }

   @Override
   public Object l(Object receiverObject, Object parametersObject) {
      s.b.c.p.a receiver = (s.b.c.p.a)receiverObject;
      s.b.c.m.a it = (s.b.c.m.a)parametersObject;
      // Both arguments must be non-null, though the parameters object is never read.
      if (receiver == null) {
         p.r.c.h_2.f("$receiver");
         throw null;
      } else if (it == null) {
         p.r.c.h_2.f("it");
         throw null;
      } else {
         Context context = (Context)receiver.a(p.r.c.o_2.a(Context.class), null, null);
         return new TextToSpeachHelper(context);
      }
   }
}
