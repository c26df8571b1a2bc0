/*
 * Feeds the Context held in the Koin scope to the TextToSpeechHelper constructor; the definition
 * parameters are null-checked and then ignored.
 */
package app.di.modules;

import android.content.Context;

import com.obmetra.all.language.translator.easy.util.TextToSpeechHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new TextToSpeechHelper on every call to invoke, using the Context cast from the receiver's
 * result.
 */
public final class TextToSpeechHelperFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   /**
    * Single shared instance; invoke holds no state between calls, so one object serves every call.
    */
   public static final TextToSpeechHelperFactory INSTANCE = new TextToSpeechHelperFactory();

   public TextToSpeechHelperFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      // A null receiver or parameters argument fails with an exception naming the parameter before
      // the Context lookup.
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         // The cast requires the scope to hold a Context binding; receiver.get is called with no
         // qualifier and no parameters.
         Context context = (Context)receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         return new TextToSpeechHelper(context);
      }
   }
}
