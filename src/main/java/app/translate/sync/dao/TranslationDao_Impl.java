/*
 * Implements TranslationDao on Room against TranslationTable. The constructor prepares an insert
 * adapter, a delete adapter and a shared update statement, all bound to one RoomDatabase, and each
 * method uses one of them or a one-off RoomSQLiteQuery. The writes (insert, deleteAll,
 * updateFavorite) each run in their own transaction and commit only when setTransactionSuccessful
 * is reached. The reads map each cursor row to a TranslationRecord column by column, turning
 * INTEGER flags into booleans. Every method first asserts it is off the main thread, and every
 * acquired query, statement and cursor is released in a finally block.
 */
package app.translate.sync.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TranslationDao_Impl implements TranslationDao {
    /**
     * Built once in the constructor from the same database and reused on every call, so a DAO
     * instance belongs to that one database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TranslationRecord> __insertionAdapterOfTranslationRecord;
    public final EntityDeletionOrUpdateAdapter<TranslationRecord> __deletionAdapterOfTranslationRecord;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

    public TranslationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTranslationRecord = new EntityInsertionAdapter<TranslationRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id. Any
                // other id is kept, and OR REPLACE then overwrites the row that already has it.
                // Example: a record with id 0 gets the next free id, while one with id 5 replaces
                // row 5.
                return "INSERT OR REPLACE INTO `TranslationTable` (`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Bind positions 1 to 9 follow the column list in createQuery, so a column added or
            // moved there must be matched here. Null strings are bound with bindNull because
            // bindString rejects null. Booleans are stored as 1 or 0.
            public void bind(SupportSQLiteStatement statement, TranslationRecord translationRecord) {
                statement.bindLong(1, (long) translationRecord.id);
                String inputLanguage = translationRecord.inputLanguage;
                if (inputLanguage == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, inputLanguage);
                }
                String outputLanguage = translationRecord.outputLanguage;
                if (outputLanguage == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, outputLanguage);
                }
                String inputStr = translationRecord.inputStr;
                if (inputStr == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputStr);
                }
                String outputStr = translationRecord.outputStr;
                if (outputStr == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, outputStr);
                }
                statement.bindLong(6, translationRecord.isFavorite ? 1 : 0);
                String sourceLanCode = translationRecord.sourceLanCode;
                if (sourceLanCode == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sourceLanCode);
                }
                String destLanCode = translationRecord.destLanCode;
                if (destLanCode == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, destLanCode);
                }
                statement.bindLong(9, translationRecord.isChecked ? 1 : 0);
            }
        };
        this.__deletionAdapterOfTranslationRecord = new EntityDeletionOrUpdateAdapter<TranslationRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone and the record's other fields play no part, so a
                // record whose id is not in the table deletes nothing.
                return "DELETE FROM `TranslationTable` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, TranslationRecord translationRecord) {
                statement.bindLong(1, (long) translationRecord.id);
            }
        };
        this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The two placeholders are bound in updateFavorite, first the flag and then the
                // id.
                return "update TranslationTable set isfav=? where id=?";
            }
        };
    }

    @Override
    public void updateFavorite(boolean isFav, int id) {
        // Room throws here on the main thread unless the database was built to allow main-thread
        // queries.
        this.__db.assertNotMainThread();
        // The shared statement is reused across calls, and the release in the finally block hands
        // it back even when the update throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateFavorite.acquire();
        statement.bindLong(1, isFav ? 1 : 0);
        statement.bindLong(2, (long) id);
        // Example: updateFavorite(true, 7) sets isfav=1 where id=7, and if no row has id 7 nothing
        // changes and no error is raised. If executeUpdateDelete throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the update back.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateFavorite.release(statement);
        }
    }

    @Override
    public List<TranslationRecord> getAll() {
        // The query has no arguments and no ordering clause, so the whole table is read in
        // whatever order SQLite returns it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TranslationTable", 0);
        this.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so a missing column
            // throws here rather than partway through the rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int inputLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLanguage");
            int outputLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLanguage");
            int inputStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputStr");
            int outputStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputStr");
            int isFavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int sourceLanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanCode");
            int destLanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destLanCode");
            int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChek");
            // Sized to the row count. An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                TranslationRecord translationRecord = new TranslationRecord();
                translationRecord.id = cursor.getInt(idIndex);
                translationRecord.inputLanguage = cursor.getString(inputLanguageIndex);
                translationRecord.outputLanguage = cursor.getString(outputLanguageIndex);
                translationRecord.inputStr = cursor.getString(inputStrIndex);
                translationRecord.outputStr = cursor.getString(outputStrIndex);
                // Any nonzero stored value reads as true, which matches the 1 or 0 that the insert
                // adapter writes.
                translationRecord.isFavorite = cursor.getInt(isFavIndex) != 0;
                translationRecord.sourceLanCode = cursor.getString(sourceLanCodeIndex);
                translationRecord.destLanCode = cursor.getString(destLanCodeIndex);
                translationRecord.isChecked = cursor.getInt(isCheckedIndex) != 0;
                arrayList.add(translationRecord);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released whatever happens, including when a
            // column lookup throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public TranslationRecord getById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TranslationTable where id =?", 1);
        // A null id binds SQL NULL, and id = NULL matches no row, so the call then returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.__db.assertNotMainThread();
        TranslationRecord translationRecord = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int inputLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLanguage");
            int outputLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLanguage");
            int inputStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputStr");
            int outputStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputStr");
            int isFavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int sourceLanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanCode");
            int destLanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destLanCode");
            int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChek");
            // Only the first row is read, and since id is the primary key at most one row can
            // match. With no match the record stays null.
            if (cursor.moveToFirst()) {
                translationRecord = new TranslationRecord();
                translationRecord.id = cursor.getInt(idIndex);
                translationRecord.inputLanguage = cursor.getString(inputLanguageIndex);
                translationRecord.outputLanguage = cursor.getString(outputLanguageIndex);
                translationRecord.inputStr = cursor.getString(inputStrIndex);
                translationRecord.outputStr = cursor.getString(outputStrIndex);
                translationRecord.isFavorite = cursor.getInt(isFavIndex) != 0;
                translationRecord.sourceLanCode = cursor.getString(sourceLanCodeIndex);
                translationRecord.destLanCode = cursor.getString(destLanCodeIndex);
                translationRecord.isChecked = cursor.getInt(isCheckedIndex) != 0;
            }
            return translationRecord;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll(List<TranslationRecord> list) {
        // All records are deleted in one transaction: either every delete is committed or, if one
        // throws, none are.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per record, binding each id in turn, so a
            // repeated record simply deletes nothing the second time.
            this.__deletionAdapterOfTranslationRecord.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(TranslationRecord translationRecord) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE built in the constructor, so an existing id overwrites
            // its row instead of failing.
            this.__insertionAdapterOfTranslationRecord.insert(translationRecord);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
