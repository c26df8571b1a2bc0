/*
 * Koin definition lambda: invoke casts its arguments to Scope and DefinitionParameters, rejects
 * null ones with the receiver checked first, then hands the resolved LanguageRepository to a
 * TranslationViewModel constructor.
 */
package app.di.modules;

import app.translate.sync.LanguageRepository;
import app.viewmodel.TranslationViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Produces a TranslationViewModel. Each call to invoke builds a fresh instance
 * wrapping the LanguageRepository from the receiver; null arguments end in NullPointerException.
 */
public final class TranslationViewModelFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final TranslationViewModelFactory INSTANCE = new TranslationViewModelFactory();

   public TranslationViewModelFactory() {
      // Arity 2 matches Function2's receiver and parameters arguments.
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      // A receiver of another type fails this cast with ClassCastException before the null checks
      // run.
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         // Lookup is by class alone, with no qualifier or parameters; the parameters argument is
         // only null-checked and never read.
         LanguageRepository languageRepository = (LanguageRepository)receiver.get(Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, null);
         return new TranslationViewModel(languageRepository);
      }
   }
}
