/*
 * Supplies Room's runtime pieces for TranslationDb: an open helper that opens the file through
 * TranslationDbOpenDelegate, an invalidation tracker for the three tables, lazily created DAOs,
 * and clearAllTables. Room calls createOpenHelper and createInvalidationTracker while it sets up
 * the database. The DAO getters can then be called from any thread.
 */
package com.obmetra.all.language.translator.easy.Data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.ChatMessageDaoImpl;
import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.FavoriteDaoImpl;
import app.translate.sync.dao.TranslationDao;
import app.translate.sync.dao.TranslationDao_Impl;
import app.translate.sync.dao.TranslationDbOpenDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDb_Impl extends TranslationDb {
  // Each DAO is created once per database object (here or by the DAO factories in app.di.modules)
  public volatile ChatMessageDao chatMessageDao;

  public volatile TranslationDao translationDao;

  public volatile FavoriteDao favoriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives this database and the number 2. RoomOpenHelper calls it when the file
    // is created, opened or needs migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new TranslationDbOpenDelegate(this, 2), "0f9ce730d6027e43773597dc391f8b26", "a3c2c8e63d23943d594e30ca4c029fbc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SQLite helper is actually used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so observers are notified only of changes to these
    // three tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslationTable","ChatMessage","FavoriteTable");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes share one transaction, so a failure leaves every table as it was.
      _db.execSQL("DELETE FROM `TranslationTable`");
      _db.execSQL("DELETE FROM `ChatMessage`");
      _db.execSQL("DELETE FROM `FavoriteTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the deletes succeeded. The checkpoint flushes the write-ahead log.
      // VACUUM, which SQLite refuses inside a transaction, is skipped while an outer transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TranslationDao translationDao() {
    // Double-checked locking: the volatile read avoids the lock once the DAO exists, and the
    // second check inside the lock stops two threads from creating two instances.
    if (translationDao != null) {
      return translationDao;
    } else {
      synchronized(this) {
        if(translationDao == null) {
          translationDao = new TranslationDao_Impl(this);
        }
        return translationDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    // Created lazily under the same double-checked locking as translationDao.
    if (chatMessageDao != null) {
      return chatMessageDao;
    } else {
      synchronized(this) {
        if(chatMessageDao == null) {
          chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return chatMessageDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Created lazily under the same double-checked locking as translationDao.
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavoriteDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }

  // TranslationDbOpenDelegate lives in another package: it reaches RoomDatabase's protected
  // members through these three.
  public List<Callback> getCallbacks() {
    // Exposes the callbacks registered on the database builder so the delegate can invoke them.
    return mCallbacks;
  }

  public void setDatabase(SupportSQLiteDatabase database) {
    // Lets the delegate store the opened database in Room's own field.
    mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    // Made public so the delegate can start invalidation tracking once the database is open.
    super.internalInitInvalidationTracker(database);
  }
}
