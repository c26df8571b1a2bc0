/*
 * Persists FavoriteEntity rows in FavoriteTable through Room. The constructor builds an
 * insert-or-replace adapter for all nine columns and a delete adapter keyed by id; insert and
 * insertAll share the first, and delete drives the second's statement directly. Each method
 * asserts it is off the main thread, and each write commits only when no step throws. getFavorites
 * returns the rows whose isfav matches its flag.
 */
package app.translate.sync.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FavoriteDaoImpl implements FavoriteDao {
  /**
   * The database that both adapters compile on and that each method opens its transaction on.
   */
  public final RoomDatabase __db;

  /**
   * Shared by insert and insertAll.
   */
  public final EntityInsertionAdapter<FavoriteEntity> __insertAdapterOfFavoriteEntity;

  /**
   * Used only by delete, which acquires and binds its statement itself.
   */
  public final EntityDeletionOrUpdateAdapter<FavoriteEntity> __deleteAdapterOfFavoriteEntity;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row be replaced rather than fail. nullif(?, 0) stores an
        // id of 0 as NULL: a new entity with id 0 binds 0 and is written with a NULL id, while an
        // id of 5 is written as 5.
        return "INSERT OR REPLACE INTO `FavoriteTable` (`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity value) {
        StatementHolder stmt = new StatementHolder(statement);
        // The id feeds the nullif placeholder, so 0 becomes NULL.
        stmt.mDelegate.bindLong(1, value.id);
        if (value.inputLanguage == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.inputLanguage);
        }
        if (value.outputLanguage == null) {
          stmt.mDelegate.bindNull(3);
        } else {
          stmt.mDelegate.bindString(3, value.outputLanguage);
        }
        if (value.inputStr == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindString(4, value.inputStr);
        }
        if (value.outputStr == null) {
          stmt.mDelegate.bindNull(5);
        } else {
          stmt.mDelegate.bindString(5, value.outputStr);
        }
        final int _tmp;
        // Stored as 1 or 0, the same encoding getFavorites binds for its filter.
        _tmp = value.isfav ? 1 : 0;
        stmt.mDelegate.bindLong(6, _tmp);
        if (value.sourceLanCode == null) {
          stmt.mDelegate.bindNull(7);
        } else {
          stmt.mDelegate.bindString(7, value.sourceLanCode);
        }
        if (value.destLanCode == null) {
          stmt.mDelegate.bindNull(8);
        } else {
          stmt.mDelegate.bindString(8, value.destLanCode);
        }
        final int _tmp_1;
        _tmp_1 = value.isChek ? 1 : 0;
        // isChek is ninth here, matching its last place in this table's column list.
        stmt.mDelegate.bindLong(9, _tmp_1);
      }
    };
    this.__deleteAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; every other field of the entity is ignored.
        return "DELETE FROM `FavoriteTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity value) {
        StatementHolder stmt = new StatementHolder(statement);
        // Binds the same single id slot that delete fills directly.
        stmt.mDelegate.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void delete(final FavoriteEntity favorite) {
    // Room throws here on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter<FavoriteEntity> _adapter = __deleteAdapterOfFavoriteEntity;
      // A shared statement that must be released on both the success and the failure path.
      final SupportSQLiteStatement _stmt = _adapter.acquire();
      try {
        // The delete adapter's query takes the row's id.
        _stmt.bindLong(1, favorite.id);
        // The count of deleted rows is discarded, so an id with no row deletes nothing and raises
        // no error.
        _stmt.executeUpdateDelete();
      } catch (Throwable _error) {
        // Released before rethrowing; the throw skips setTransactionSuccessful, so endTransaction
        // rolls back.
        _adapter.release(_stmt);
        throw _error;
      }
      // Give the shared statement back once it is no longer in use
      _adapter.release(_stmt);
      // Reached only when the delete did not throw, so endTransaction commits.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavoriteEntity> getFavorites(final boolean isFavorite) {
    // isfav is matched against the 1 or 0 bound below.
    final String _sql = "select * from FavoriteTable where isfav=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, matching how the insert adapter stores isfav.
    _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotMainThread();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
      final int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
      final int _cursorIndexOfIsfav = CursorUtil.getColumnIndexOrThrow(_cursor, "isfav");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
      // No matching rows gives an empty list, never null.
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item;
        _item = new FavoriteEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
        _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsfav);
        // Any non-zero stored value reads as true.
        _item.isfav = _tmp_1 != 0;
        _item.sourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
        _item.destLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChek);
        _item.isChek = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and returned to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<FavoriteEntity> favoriteList) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so if any insert throws, none of them are kept;
      // an empty list inserts nothing and commits an empty transaction.
      __insertAdapterOfFavoriteEntity.insert(favoriteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final FavoriteEntity favorite) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // A single entity goes through the same adapter, so the same OR REPLACE and nullif rules
      // apply.
      __insertAdapterOfFavoriteEntity.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
