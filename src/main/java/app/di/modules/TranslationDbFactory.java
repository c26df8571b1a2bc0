package app.di.modules;

import android.app.ActivityManager;
import android.content.Context;

import app.translate.sync.dao.TranslationDbOpenDelegate;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TranslationDbFactory extends p.r.c.i implements p.r.b.p_2 {
   public static final TranslationDbFactory INSTANCE = new TranslationDbFactory();

   public TranslationDbFactory() {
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
         Context context = null;

         // Any lookup failure becomes the error naming androidContext(). rethrowUnchecked never
         // returns; the leading throw only lets the compiler treat this branch as ending.
         try {
            context = (Context)receiver.a(p.r.c.o_2.a(Context.class), null, null);
         } catch (Exception e) {
            throw rethrowUnchecked(new s.b.a.a.a("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
         }

         k.u.h_2.c migrations = new k.u.h_2.c();
         // TRUNCATE is the fallback. Write-ahead logging is chosen only when ActivityManager is
         // available and the device is not low-RAM.
         k.u.h_2.b journalMode = k.u.h_2.b.TRUNCATE;
         if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
         } else {
            Executor ioExecutor = k.c.a.a.a.d;
            k.w.a.f.d factory = new k.w.a.f.d();
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            if (activityManager != null && !activityManager.isLowRamDevice()) {
               journalMode = k.u.h_2.b.WRITE_AHEAD_LOGGING;
            }

            // "myTranslationTable" is the database file name; changing it opens a different file,
            // not the existing data.
            k.u.a configuration = new k.u.a(context, "myTranslationTable", factory, migrations, null, false, journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);
            Package dbPackage = TranslationDb.class.getPackage();
            String implName = TranslationDb.class.getCanonicalName();
            String packageName = dbPackage.getName();
            // Derives the generated class name:
            // com.obmetra.all.language.translator.easy.Data.room.TranslationDb becomes
            // TranslationDb, then TranslationDb_Impl. Nested-class dots become underscores.
            if (!packageName.isEmpty()) {
               implName = implName.substring(packageName.length() + 1);
            }

            implName = implName.replace('.', '_') + "_Impl";

            // Loads the generated implementation class by name
            k.u.h_2 database;
            try {
               String fullImplName;
               if (packageName.isEmpty()) {
                  fullImplName = implName;
               } else {
                  StringBuilder nameBuilder = new StringBuilder();
                  nameBuilder.append(packageName);
                  nameBuilder.append(".");
                  nameBuilder.append(implName);
                  fullImplName = nameBuilder.toString();
               }

               // The class must exist at runtime under exactly this name and have an accessible
               // no-arg constructor; each failure is rethrown as RuntimeException.
               database = (k.u.h_2)Class.forName(fullImplName).newInstance();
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
            k.u.i openCallback = new k.u.i(configuration, new TranslationDbOpenDelegate(impl, 2), "0f9ce730d6027e43773597dc391f8b26", "a3c2c8e63d23943d594e30ca4c029fbc");
            Context configContext = configuration.b;
            String configName = configuration.c;
            if (configContext == null) {
               throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }

            k.w.a.c.b helperConfiguration = new k.w.a.c.b(configContext, configName, openCallback);
            k.w.a.c openHelper = configuration.a.a(helperConfiguration);
            // openHelper is stored into database.c before the next step reads that field again.
            database.c = openHelper;
            if (openHelper instanceof k.u.k_2) {
               ((k.u.k_2)openHelper).f = configuration;
            }

            // The flag is true only if the journal mode chosen above was WRITE_AHEAD_LOGGING, so
            // low-RAM devices stay on TRUNCATE.
            boolean writeAheadLogging = configuration.g == k.u.h_2.b.WRITE_AHEAD_LOGGING;
            database.c.a(writeAheadLogging);
            database.g = configuration.e;
            database.b = configuration.h;
            new ArrayDeque<>();
            database.e = configuration.f;
            database.f = writeAheadLogging;
            if (configuration.j) {
               k.u.f invalidationTracker = database.d;
               new k.u.g_2(configuration.b, configuration.c, invalidationTracker, invalidationTracker.d.b);
            }

            return (TranslationDb)database;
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
