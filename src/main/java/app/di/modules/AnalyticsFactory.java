/*
 * Resolves an Android Context from the Koin scope passed as receiver and hands it to
 * FirebaseAnalytics to obtain the analytics object; the second argument, the definition
 * parameters, is only checked for null and otherwise ignored.
 */
package app.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * FirebaseAnalytics.getInstance hands back one process-wide instance, so repeated calls to invoke all
 * return the same analytics object.
 */
public final class AnalyticsFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   /**
    * Shared stateless instance; invoke keeps no fields, so one object can serve every resolution.
    */
   public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

   public AnalyticsFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      // Either null argument fails here with an exception naming the parameter, before any scope
      // lookup happens.
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         Context context = (Context)receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         return FirebaseAnalytics.getInstance(context);
      }
   }
}
