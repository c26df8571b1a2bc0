/*
 * Builds and opens the Room database for TranslationDb when invoked from a Koin scope. It resolves
 * the Android Context from the scope, picks a journal mode from the device's RAM class and
 * assembles a DatabaseConfiguration. It then derives the name of the generated implementation
 * class, instantiates it by reflection and calls init with the configuration before returning it.
 * Each invoke goes through these steps again and yields a separate database object.
 */
package app.di.modules;

import android.app.ActivityManager;
import android.content.Context;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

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
         // Stays null until the scope lookup succeeds; a lookup that returns null is caught by the
         // null check further down.
         Context context = null;

         try {
            context = (Context)receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         } catch (Exception e) {
            // Any failure of the scope lookup is replaced by a MissingAndroidContextException; the
            // throw in front of the call only satisfies the compiler, since rethrowUnchecked
            // itself throws.
            throw rethrowUnchecked(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
         }

         // Nothing is added to this container, so the configuration carries no migrations.
         RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
         // TRUNCATE is the default and stays unless the device is confirmed not to be low-RAM.
         RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.TRUNCATE;
         if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
         } else {
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing ActivityManager is treated like a low-RAM device and keeps TRUNCATE;
            // otherwise a device that is not low-RAM switches to WRITE_AHEAD_LOGGING.
            if (activityManager != null && !activityManager.isLowRamDevice()) {
               journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            }

            // The second argument, myTranslationTable, is the database name; the same IO executor
            // is passed for both executor arguments, and the journal mode chosen above travels
            // with the configuration into init.
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "myTranslationTable", factory, migrations, null, false, journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);
            Package dbPackage = TranslationDb.class.getPackage();
            String implName = TranslationDb.class.getCanonicalName();
            String packageName = dbPackage.getName();
            // Derives the generated class name:
            // com.obmetra.all.language.translator.easy.Data.room.TranslationDb becomes
            // TranslationDb, then TranslationDb_Impl. Nested-class dots become underscores.
            if (!packageName.isEmpty()) {
               // Adding 1 skips the dot after the package. For a canonical name a.b.Outer.Inner in
               // package a.b, substring(4) leaves Outer.Inner, which the next line turns into
               // Outer_Inner_Impl.
               implName = implName.substring(packageName.length() + 1);
            }

            implName = implName.replace('.', '_') + "_Impl";

            // Loads the generated implementation class by name
            RoomDatabase database;
            try {
               String fullImplName;
               // A class in the default package has an empty package name, so the implementation
               // name is used as is, without a leading dot.
               if (packageName.isEmpty()) {
                  fullImplName = implName;
               } else {
                  StringBuilder nameBuilder = new StringBuilder();
                  nameBuilder.append(packageName);
                  nameBuilder.append(".");
                  nameBuilder.append(implName);
                  fullImplName = nameBuilder.toString();
               }

               // newInstance calls the implementation's no-argument constructor; each of the three
               // reflective failures below is rethrown as a RuntimeException naming TranslationDb.
               database = (RoomDatabase)Class.forName(fullImplName).newInstance();
            } catch (ClassNotFoundException e) {
               StringBuilder message = new StringBuilder();
               message.append("cannot find implementation for ");
               message.append(TranslationDb.class.getCanonicalName());
               message.append(". ");
               message.append(implName);
               message.append(" does not exist");
               throw new RuntimeException(message.toString());
            } catch (IllegalAccessException e) {
               StringBuilder message = new StringBuilder();
               message.append("Cannot access the constructor");
               message.append(TranslationDb.class.getCanonicalName());
               throw new RuntimeException(message.toString());
            } catch (InstantiationException e) {
               StringBuilder message = new StringBuilder();
               message.append("Failed to create an instance of ");
               message.append(TranslationDb.class.getCanonicalName());
               throw new RuntimeException(message.toString());
            }

            // Opens the database with the configuration built above
            TranslationDb_Impl impl = (TranslationDb_Impl)database;
            Context configContext = configuration.context;
            if (configContext == null) {
               throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }

            // init creates the open helper through TranslationDb_Impl.createOpenHelper
            // (TranslationDbOpenDelegate, version 2), sets up invalidation and sets write-ahead
            // logging on the helper by a flag.
            // The flag is true only if the journal mode chosen above was WRITE_AHEAD_LOGGING, so
            // low-RAM devices stay on TRUNCATE.
            impl.init(configuration);

            return (TranslationDb)database;
         }
      }
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the given Throwable itself is thrown whatever its
      // type; the method never returns normally.
      throw (T)thrown;
   }
}
