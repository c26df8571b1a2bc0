package app.translate.sync.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import k.u.j_2;
import k.u.l_2;

/**
 * Column indexes are looked up by name, so reads do not depend on the column order in
 * TranslationTable.
 */
public final class TranslationDao_Impl implements TranslationDao {
    public final k.u.h_2 __db;
    public final k.u.c<TranslationRecord> __insertionAdapterOfTranslationRecord;
    public final k.u.b<TranslationRecord> __deletionAdapterOfTranslationRecord;
    public final l_2 __preparedStmtOfUpdateFavorite;

    public TranslationDao_Impl(k.u.h_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTranslationRecord = new k.u.c<TranslationRecord>(roomDatabase) {
            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id. A
                // nonzero id replaces the row already holding it because of OR REPLACE. For
                // example, a new TranslationRecord() with id 0 is added as a new row, while a
                // record read back with id 7 overwrites row 7.
                return "INSERT OR REPLACE INTO `TranslationTable` (`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Binding positions 1 to 9 follow the column list in the INSERT above, so adding a
            // column needs both changed. Null strings bind NULL, and booleans bind 1 or 0.
            public void d(k.w.a.f.f statement, TranslationRecord translationRecord) {
                statement.e.bindLong(1, (long) translationRecord.id);
                String inputLanguage = translationRecord.inputLanguage;
                if (inputLanguage == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, inputLanguage);
                }
                String outputLanguage = translationRecord.outputLanguage;
                if (outputLanguage == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, outputLanguage);
                }
                String inputStr = translationRecord.inputStr;
                if (inputStr == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, inputStr);
                }
                String outputStr = translationRecord.outputStr;
                if (outputStr == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, outputStr);
                }
                statement.e.bindLong(6, translationRecord.isFavorite ? 1 : 0);
                String sourceLanCode = translationRecord.sourceLanCode;
                if (sourceLanCode == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindString(7, sourceLanCode);
                }
                String destLanCode = translationRecord.destLanCode;
                if (destLanCode == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindString(8, destLanCode);
                }
                statement.e.bindLong(9, translationRecord.isChecked ? 1 : 0);
            }
        };
        this.__deletionAdapterOfTranslationRecord = new k.u.b<TranslationRecord>(roomDatabase) {
            @Override
            public String b() {
                // Only the id is bound, so the record's other fields do not affect which row is
                // removed.
                return "DELETE FROM `TranslationTable` WHERE `id` = ?";
            }

            public void d(k.w.a.f.f statement, TranslationRecord translationRecord) {
                statement.e.bindLong(1, (long) translationRecord.id);
            }
        };
        this.__preparedStmtOfUpdateFavorite = new l_2(roomDatabase) {
            @Override
            public String b() {
                return "update TranslationTable set isfav=? where id=?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void updateFavorite(boolean isFav, int id) {
        this.__db.b();
        k.w.a.f.f statement = this.__preparedStmtOfUpdateFavorite.a();
        statement.e.bindLong(1, isFav ? 1 : 0);
        statement.e.bindLong(2, (long) id);
        this.__db.c();
        try {
            statement.a();
            this.__db.i();
        } finally {
            this.__db.e();
            l_2 updateStatement = this.__preparedStmtOfUpdateFavorite;
            if (statement == updateStatement.c) {
                updateStatement.a.set(false);
            }
        }
    }

    @Override
    public List<TranslationRecord> getAll() {
        j_2 query = j_2.d("select * from TranslationTable", 0);
        this.__db.b();
        Cursor cursor = k.u.n.b.a(this.__db, query, false, null);
        try {
            int idIndex = j.a.a.a.a.B(cursor, "id");
            int inputLanguageIndex = j.a.a.a.a.B(cursor, "inputLanguage");
            int outputLanguageIndex = j.a.a.a.a.B(cursor, "outputLanguage");
            int inputStrIndex = j.a.a.a.a.B(cursor, "inputStr");
            int outputStrIndex = j.a.a.a.a.B(cursor, "outputStr");
            int isFavIndex = j.a.a.a.a.B(cursor, "isfav");
            int sourceLanCodeIndex = j.a.a.a.a.B(cursor, "sourceLanCode");
            int destLanCodeIndex = j.a.a.a.a.B(cursor, "destLanCode");
            int isCheckedIndex = j.a.a.a.a.B(cursor, "isChek");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                TranslationRecord translationRecord = new TranslationRecord();
                translationRecord.id = cursor.getInt(idIndex);
                translationRecord.inputLanguage = cursor.getString(inputLanguageIndex);
                translationRecord.outputLanguage = cursor.getString(outputLanguageIndex);
                translationRecord.inputStr = cursor.getString(inputStrIndex);
                translationRecord.outputStr = cursor.getString(outputStrIndex);
                // Any nonzero stored value reads as true.
                translationRecord.isFavorite = cursor.getInt(isFavIndex) != 0;
                translationRecord.sourceLanCode = cursor.getString(sourceLanCodeIndex);
                translationRecord.destLanCode = cursor.getString(destLanCodeIndex);
                translationRecord.isChecked = cursor.getInt(isCheckedIndex) != 0;
                arrayList.add(translationRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.j();
        }
    }

    @Override
    public TranslationRecord getById(String id) {
        j_2 query = j_2.d("select * from TranslationTable where id =?", 1);
        // A NULL binding makes "id = ?" false for every row, so the result is null.
        if (id == null) {
            query.g(1);
        } else {
            query.h(1, id);
        }
        this.__db.b();
        TranslationRecord translationRecord = null;
        Cursor cursor = k.u.n.b.a(this.__db, query, false, null);
        try {
            int idIndex = j.a.a.a.a.B(cursor, "id");
            int inputLanguageIndex = j.a.a.a.a.B(cursor, "inputLanguage");
            int outputLanguageIndex = j.a.a.a.a.B(cursor, "outputLanguage");
            int inputStrIndex = j.a.a.a.a.B(cursor, "inputStr");
            int outputStrIndex = j.a.a.a.a.B(cursor, "outputStr");
            int isFavIndex = j.a.a.a.a.B(cursor, "isfav");
            int sourceLanCodeIndex = j.a.a.a.a.B(cursor, "sourceLanCode");
            int destLanCodeIndex = j.a.a.a.a.B(cursor, "destLanCode");
            int isCheckedIndex = j.a.a.a.a.B(cursor, "isChek");
            // Only the first row is read; if none matches, the method returns null.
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
            query.j();
        }
    }

    @Override
    public void insertAll(List<TranslationRecord> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deletionAdapterOfTranslationRecord.e(list);
            this.__db.i();
        } finally {
            this.__db.e();
        }
    }

    @Override
    public void insert(TranslationRecord translationRecord) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfTranslationRecord.e(translationRecord);
            this.__db.i();
        } finally {
            this.__db.e();
        }
    }
}
