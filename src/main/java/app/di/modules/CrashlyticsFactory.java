/*
 * Supplies the FirebaseCrashlytics instance to a Koin definition, using neither the scope nor the
 * parameters beyond checking that both are non-null.
 */
package app.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CrashlyticsFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();

   public CrashlyticsFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      // A null receiver or parameters argument fails here with an exception naming it, so
      // getInstance is not reached.
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
         // A null from getInstance becomes a NullPointerException with a message, so callers never
         // receive null from this factory.
         if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         } else {
            return crashlytics;
         }
      }
   }
}
