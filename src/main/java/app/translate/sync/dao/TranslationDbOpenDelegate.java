package app.translate.sync.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates and checks TranslationTable, ChatMessage and FavoriteTable. Column names, types, NOT
 * NULL flags and keys are spelled out twice: in the CREATE statements in createAllTables() and in
 * the expected maps in onValidateSchema(). Changing one without the other makes onValidateSchema()
 * report a mismatch.
 */
public class TranslationDbOpenDelegate extends RoomOpenHelper.Delegate {
    public final TranslationDb_Impl db;

    @Override // RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        // Unlike the other two tables, the key here is pmKey; id is a plain NOT NULL column and
        // may repeat across rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `isChek` INTEGER NOT NULL, `conversation` TEXT, `total` INTEGER NOT NULL, `conversationName` TEXT, `isChecked` INTEGER NOT NULL, `lanToSpeak` TEXT, `flagId` INTEGER NOT NULL, `flagIdFrom` INTEGER NOT NULL, `savedID` TEXT, `pmKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` TEXT, `isMe` INTEGER NOT NULL, `message` TEXT, `userId` INTEGER NOT NULL, `dateTime` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // hash instead of failing on the key.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f9ce730d6027e43773597dc391f8b26')");
    }

    public TranslationDbOpenDelegate(TranslationDb_Impl database, int version) {
        super(version);
        this.db = database;
    }

    @Override // RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `TranslationTable`");
        database.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
        database.execSQL("DROP TABLE IF EXISTS `FavoriteTable`");
        List<RoomDatabase.Callback> callbacks = db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                callbacks.get(i).onDestructiveMigration(database);
            }
        }
    }

    @Override // RoomOpenHelper.Delegate
    protected void onCreate(SupportSQLiteDatabase database) {
        List<RoomDatabase.Callback> callbacks = db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                callbacks.get(i).onCreate(database);
            }
        }
    }

    @Override // RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase database) {
        db.setDatabase(database);
        db.internalInitInvalidationTracker(database);
        List<RoomDatabase.Callback> callbacks = db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                callbacks.get(i).onOpen(database);
            }
        }
    }

    @Override // RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Nine entries, one per column in the TranslationTable CREATE statement. The third
        // argument is true exactly for the NOT NULL columns, and the fourth is 1 only for the
        // PRIMARY KEY column.
        HashMap hashMap = new HashMap(9);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
        hashMap.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
        hashMap.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
        hashMap.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
        hashMap.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        hashMap.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
        hashMap.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
        hashMap.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo expected = new TableInfo("TranslationTable", hashMap, hashSet, hashSet2);
        TableInfo found = TableInfo.read(database, "TranslationTable");
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "TranslationTable(com.obmetra.all.language.translator.easy.Data.room.TranslationTable).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // 23 entries match the 23 ChatMessage columns; pmKey, not id, is the one given 1 in the
        // fourth argument.
        HashMap hashMap2 = new HashMap(23);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        hashMap2.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
        hashMap2.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
        hashMap2.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
        hashMap2.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
        hashMap2.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        hashMap2.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
        hashMap2.put("conversation", new TableInfo.Column("conversation", "TEXT", false, 0, null, 1));
        hashMap2.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
        hashMap2.put("conversationName", new TableInfo.Column("conversationName", "TEXT", false, 0, null, 1));
        hashMap2.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        hashMap2.put("lanToSpeak", new TableInfo.Column("lanToSpeak", "TEXT", false, 0, null, 1));
        hashMap2.put("flagId", new TableInfo.Column("flagId", "INTEGER", true, 0, null, 1));
        hashMap2.put("flagIdFrom", new TableInfo.Column("flagIdFrom", "INTEGER", true, 0, null, 1));
        hashMap2.put("savedID", new TableInfo.Column("savedID", "TEXT", false, 0, null, 1));
        hashMap2.put("pmKey", new TableInfo.Column("pmKey", "INTEGER", true, 1, null, 1));
        hashMap2.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
        hashMap2.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, 1));
        hashMap2.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        hashMap2.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        hashMap2.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
        hashMap2.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
        hashMap2.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo expected2 = new TableInfo("ChatMessage", hashMap2, hashSet3, hashSet4);
        TableInfo found2 = TableInfo.read(database, "ChatMessage");
        if (!expected2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, "ChatMessage(com.obmetra.all.language.translator.easy.model.ChatMessage).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        // Same nine columns as TranslationTable, so a column change in one of the two tables
        // usually has to be repeated here.
        HashMap hashMap3 = new HashMap(9);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
        hashMap3.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
        hashMap3.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
        hashMap3.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
        hashMap3.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        hashMap3.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
        hashMap3.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
        hashMap3.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo expected3 = new TableInfo("FavoriteTable", hashMap3, hashSet5, hashSet6);
        TableInfo found3 = TableInfo.read(database, "FavoriteTable");
        if (!expected3.equals(found3)) {
            return new RoomOpenHelper.ValidationResult(false, "FavoriteTable(com.obmetra.all.language.translator.easy.Data.room.FavoriteTable).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
