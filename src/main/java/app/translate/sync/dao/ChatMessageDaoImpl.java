/*
 * Maps ChatMessage objects to and from the ChatMessage table of a Room database. The constructor
 * builds two reusable statements on the database: an insert-or-replace adapter that binds all 23
 * columns, and a shared delete keyed by savedID. Every method asserts it is off the main thread
 * before running SQL, and both writes run inside a transaction. The reads build one ChatMessage
 * per cursor row and release the cursor and pooled query in finally. The message's key field is
 * the savedID column in both directions, so the keys insert writes are what findBySavedId and
 * deleteBySavedId match.
 */
package app.translate.sync.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat.ui.ChatMessage;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChatMessageDaoImpl implements ChatMessageDao {
  /**
   * The database that every statement here is compiled on and every transaction is opened on.
   */
  public final RoomDatabase __db;

  /**
   * Builds its SQL from createQuery and fills it from a ChatMessage through bind; insert drives it
   * inside a transaction.
   */
  public final EntityInsertionAdapter<ChatMessage> __insertAdapterOfChatMessage;

  /**
   * One compiled delete that is handed out by acquire and must be given back by release after each
   * use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySavedId;

  public ChatMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a key replace the old row instead of failing.
        // The 23 columns are listed in the order bind fills placeholders 1 to 23. nullif(?, 0)
        // turns a pmKey of 0 into NULL: pmKey 0 binds 0 and is stored as NULL, while pmKey 7 is
        // stored as 7.
        return "INSERT OR REPLACE INTO `ChatMessage` (`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`isfav`,`isChek`,`conversation`,`total`,`conversationName`,`isChecked`,`lanToSpeak`,`flagId`,`flagIdFrom`,`savedID`,`pmKey`,`chatId`,`isMe`,`message`,`userId`,`dateTime`,`sourceLanCode`,`destLanCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage value) {
        // Every value goes through the holder's mDelegate, and each index must match the column's
        // position in createQuery's list, or values land in the wrong columns.
        StatementHolder stmt = new StatementHolder(statement);
        stmt.mDelegate.bindLong(1, value.id);
        // Each nullable string is bound as SQL NULL when absent rather than handed to bindString,
        // so a null field becomes a NULL column.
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
        // Booleans are stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp = value.isfav ? 1 : 0;
        stmt.mDelegate.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChek ? 1 : 0;
        stmt.mDelegate.bindLong(7, _tmp_1);
        if (value.conversation == null) {
          stmt.mDelegate.bindNull(8);
        } else {
          stmt.mDelegate.bindString(8, value.conversation);
        }
        // total is widened to a long for binding.
        stmt.mDelegate.bindLong(9, value.total);
        if (value.conversationName == null) {
          stmt.mDelegate.bindNull(10);
        } else {
          stmt.mDelegate.bindString(10, value.conversationName);
        }
        final int _tmp_2;
        _tmp_2 = value.isChecked ? 1 : 0;
        stmt.mDelegate.bindLong(11, _tmp_2);
        if (value.lanToSpeak == null) {
          stmt.mDelegate.bindNull(12);
        } else {
          stmt.mDelegate.bindString(12, value.lanToSpeak);
        }
        stmt.mDelegate.bindLong(13, value.flagId);
        stmt.mDelegate.bindLong(14, value.flagIdFrom);
        // The key field fills the savedID column, which findBySavedId and deleteBySavedId match
        // on.
        if (value.key == null) {
          stmt.mDelegate.bindNull(15);
        } else {
          stmt.mDelegate.bindString(15, value.key);
        }
        // pmKey fills the nullif placeholder, so a pmKey of 0 is stored as NULL.
        stmt.mDelegate.bindLong(16, value.pmKey);
        if (value.chatId == null) {
          stmt.mDelegate.bindNull(17);
        } else {
          stmt.mDelegate.bindString(17, value.chatId);
        }
        final int _tmp_3;
        _tmp_3 = value.isMe ? 1 : 0;
        stmt.mDelegate.bindLong(18, _tmp_3);
        if (value.message == null) {
          stmt.mDelegate.bindNull(19);
        } else {
          stmt.mDelegate.bindString(19, value.message);
        }
        // userId is bound as a long and read back with getLong.
        stmt.mDelegate.bindLong(20, value.userId);
        if (value.dateTime == null) {
          stmt.mDelegate.bindNull(21);
        } else {
          stmt.mDelegate.bindString(21, value.dateTime);
        }
        if (value.sourceLanCode == null) {
          stmt.mDelegate.bindNull(22);
        } else {
          stmt.mDelegate.bindString(22, value.sourceLanCode);
        }
        if (value.destLanCode == null) {
          stmt.mDelegate.bindNull(23);
        } else {
          stmt.mDelegate.bindString(23, value.destLanCode);
        }
      }
    };

    // The delete SQL never changes, so one compiled statement is reused across calls through
    // acquire and release.
    this.__preparedStmtOfDeleteBySavedId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChatMessage where savedID = ?";
        return _query;
      }
    };

  }

  @Override
  public void insert(final ChatMessage message) {
    // Room throws here when this runs on the main thread, unless the database allows main-thread
    // queries, so callers must use a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // An insert that throws skips setTransactionSuccessful, so endTransaction in finally rolls
      // it back; otherwise endTransaction commits it.
      __insertAdapterOfChatMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatMessage> findBySavedId(final String savedId) {
    // Selects the same columns as getAll, filtered on savedID.
    final String _sql = "select * from ChatMessage where savedID = ?";
    // Takes a pooled query with one argument slot; the finally below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes "savedID = NULL" match no row, so a null savedId yields an empty list.
    if (savedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, savedId);
    }
    __db.assertNotMainThread();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws rather
      // than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
      final int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
      final int _cursorIndexOfIsfav = CursorUtil.getColumnIndexOrThrow(_cursor, "isfav");
      final int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
      final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationName");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfLanToSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "lanToSpeak");
      final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "flagId");
      final int _cursorIndexOfFlagIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "flagIdFrom");
      // The savedID column fills the message's key field.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "savedID");
      final int _cursorIndexOfPmKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pmKey");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      // Sized to the row count; no matching rows gives an empty list, never null.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        // id is read with getInt even though bind writes it with bindLong, so values beyond the
        // int range do not read back whole.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
        _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsfav);
        // Any non-zero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _item.isfav = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
        _item.isChek = _tmp_1 != 0;
        _item.conversation = _cursor.getString(_cursorIndexOfConversation);
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.conversationName = _cursor.getString(_cursorIndexOfConversationName);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.isChecked = _tmp_2 != 0;
        _item.lanToSpeak = _cursor.getString(_cursorIndexOfLanToSpeak);
        _item.flagId = _cursor.getInt(_cursorIndexOfFlagId);
        _item.flagIdFrom = _cursor.getInt(_cursorIndexOfFlagIdFrom);
        // The key comes back from savedID, the same column insert wrote it to.
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _item.pmKey = _cursor.getInt(_cursorIndexOfPmKey);
        _item.chatId = _cursor.getString(_cursorIndexOfChatId);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMe);
        _item.isMe = _tmp_3 != 0;
        // The side that spoke is stored as isMe; the rows read it as sent.
        _item.sent = _item.isMe;
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.sourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
        _item.destLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteBySavedId(final String savedId) {
    // Asserted before the shared statement is acquired, so a main-thread call never takes it.
    __db.assertNotMainThread();
    // The statement is released in the finally below on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySavedId.acquire();
    int _argIndex = 1;
    // A null savedId binds NULL, and because savedID = NULL matches no row, the call deletes
    // nothing and returns 0.
    if (savedId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, savedId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, e.g. 3 when three messages share the savedID.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the statement is handed back for reuse.
      __db.endTransaction();
      __preparedStmtOfDeleteBySavedId.release(_stmt);
    }
  }

  @Override
  public List<ChatMessage> getAll() {
    // Reads every row, with no filter and no ordering clause, so the list follows whatever order
    // SQLite returns.
    final String _sql = "select * from ChatMessage";
    // Pooled query with no argument slots, returned to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
      final int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
      final int _cursorIndexOfIsfav = CursorUtil.getColumnIndexOrThrow(_cursor, "isfav");
      final int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
      final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationName");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfLanToSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "lanToSpeak");
      final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "flagId");
      final int _cursorIndexOfFlagIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "flagIdFrom");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "savedID");
      final int _cursorIndexOfPmKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pmKey");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      // An empty table gives an empty list.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
        _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsfav);
        _item.isfav = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
        // Read the same way as isfav: non-zero is true.
        _item.isChek = _tmp_1 != 0;
        _item.conversation = _cursor.getString(_cursorIndexOfConversation);
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.conversationName = _cursor.getString(_cursorIndexOfConversationName);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.isChecked = _tmp_2 != 0;
        _item.lanToSpeak = _cursor.getString(_cursorIndexOfLanToSpeak);
        _item.flagId = _cursor.getInt(_cursorIndexOfFlagId);
        _item.flagIdFrom = _cursor.getInt(_cursorIndexOfFlagIdFrom);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _item.pmKey = _cursor.getInt(_cursorIndexOfPmKey);
        _item.chatId = _cursor.getString(_cursorIndexOfChatId);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMe);
        _item.isMe = _tmp_3 != 0;
        // The side that spoke is stored as isMe; the rows read it as sent.
        _item.sent = _item.isMe;
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.sourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
        // Both language codes are read as stored and may be null.
        _item.destLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
