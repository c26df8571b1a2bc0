package app.di.modules;

import android.app.ActivityManager;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TranslationDbFactory extends Lambda implements Function2 {
   public static final TranslationDbFactory INSTANCE = new TranslationDbFactory();

   public TranslationDbFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         Context context = null;

         // Any lookup failure becomes the error naming androidContext(). rethrowUnchecked never
         // returns; the leading throw only lets the compiler treat this branch as ending.
         try {
            context = (Context)receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         } catch (Exception e) {
            throw rethrowUnchecked(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
         }

         // TRUNCATE is the fallback. Write-ahead logging is chosen only when ActivityManager is
         // available and the device is not low-RAM.
         RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.TRUNCATE;
         if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
         } else {
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            if (activityManager != null && !activityManager.isLowRamDevice()) {
               journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            }

            // "myTranslationTable" is the database file name; changing it opens a different file,
            // not the existing data. There are no migrations: a changed version drops and recreates
            // the tables. Queries and transactions run on Room's IO executor.
            RoomDatabase.Builder<TranslationDb> builder = Room.databaseBuilder(context, TranslationDb.class, "myTranslationTable");
            builder.openHelperFactory(factory);
            builder.setJournalMode(journalMode);
            builder.fallbackToDestructiveMigration();

            // Loads the generated implementation class by name (TranslationDb_Impl, which must have
            // an accessible no-arg constructor) and opens it with the configuration built above
            // through TranslationDb_Impl.createOpenHelper.
            return builder.build();
         }
      }
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // At the call site T is inferred as an unchecked type, so the checked exception passes
      // without a throws clause.
      throw (T)thrown;
   }
}
