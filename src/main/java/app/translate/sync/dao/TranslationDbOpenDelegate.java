/*
 * Tells Room's open helper how to build, drop, open and check the database behind
 * TranslationDb_Impl. createAllTables makes the three data tables plus room_master_table and
 * writes the identity hash row. dropAllTables removes the three data tables and tells callbacks
 * that a destructive migration happened. onOpen hands the opened database to db before its
 * invalidation tracker and callbacks run. onValidateSchema compares each live table with a
 * hand-written expected TableInfo and stops at the first mismatch.
 */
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
    /**
     * The database object whose callbacks are notified and which receives the opened connection in
     * onOpen.
     */
    public final TranslationDb_Impl db;

    @Override // RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase database) {
        // With AUTOINCREMENT, a NULL id gets a value larger than any id the table ever held, so
        // ids of deleted rows are not handed out again.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        // The primary key here is pmKey, not id: id is a plain NOT NULL column that may repeat.
        // onValidateSchema matches this by giving pmKey key position 1 and id position 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `isChek` INTEGER NOT NULL, `conversation` TEXT, `total` INTEGER NOT NULL, `conversationName` TEXT, `isChecked` INTEGER NOT NULL, `lanToSpeak` TEXT, `flagId` INTEGER NOT NULL, `flagIdFrom` INTEGER NOT NULL, `savedID` TEXT, `pmKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` TEXT, `isMe` INTEGER NOT NULL, `message` TEXT, `userId` INTEGER NOT NULL, `dateTime` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT)");
        // Has the same columns and keys as TranslationTable, but it is a separate table with its
        // own ids.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        // Room reads this row back on later opens and compares the stored hash with the one it
        // expects for the current schema.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f9ce730d6027e43773597dc391f8b26')");
    }

    /**
     * version goes to Room's open helper, which compares it with the version stored in the file to
     * decide whether to create, migrate or simply open.
     */
    public TranslationDbOpenDelegate(TranslationDb_Impl database, int version) {
        super(version);
        this.db = database;
    }

    @Override // RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase database) {
        // room_master_table is left in place and only the three data tables are dropped. Callbacks
        // are told after the drop, in list order.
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
        // Callbacks are optional, so a null list means there is nothing to notify.
        List<RoomDatabase.Callback> callbacks = db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                callbacks.get(i).onCreate(database);
            }
        }
    }

    @Override // RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase database) {
        // The connection is stored on db first, then invalidation tracking is set up on it, and
        // only then do callbacks run, so a callback that goes through db finds the database
        // already set.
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
        // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key (1 for
        // the key column, 0 otherwise), default value, and a last argument that is 1 throughout.
        // Example: id here is INTEGER, NOT NULL and key position 1, while isfav is INTEGER, NOT
        // NULL and outside the key.
        HashMap translationColumns = new HashMap(9);
        translationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        translationColumns.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
        translationColumns.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
        translationColumns.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
        translationColumns.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
        translationColumns.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        translationColumns.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
        translationColumns.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
        translationColumns.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
        // The empty sets mean the live table must have no foreign keys and no indices, so adding
        // either to the CREATE statement also requires adding it here.
        HashSet translationForeignKeys = new HashSet(0);
        HashSet translationIndices = new HashSet(0);
        TableInfo expectedTranslation = new TableInfo("TranslationTable", translationColumns, translationForeignKeys, translationIndices);
        // TableInfo.read builds the same kind of description from the live table, so one equals
        // call compares columns, keys and indices together.
        TableInfo foundTranslation = TableInfo.read(database, "TranslationTable");
        if (!expectedTranslation.equals(foundTranslation)) {
            // Returning here skips the checks of ChatMessage and FavoriteTable. The message
            // carries both descriptions so the difference can be read off.
            return new RoomOpenHelper.ValidationResult(false, "TranslationTable(com.obmetra.all.language.translator.easy.Data.room.TranslationTable).\n Expected:\n" + expectedTranslation + "\n Found:\n" + foundTranslation);
        }
        // Holds 23 entries, one for each column of the ChatMessage CREATE statement, and the
        // capacity matches that count.
        HashMap chatColumns = new HashMap(23);
        chatColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        chatColumns.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
        chatColumns.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
        chatColumns.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
        chatColumns.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
        chatColumns.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        chatColumns.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
        chatColumns.put("conversation", new TableInfo.Column("conversation", "TEXT", false, 0, null, 1));
        chatColumns.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
        chatColumns.put("conversationName", new TableInfo.Column("conversationName", "TEXT", false, 0, null, 1));
        chatColumns.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        chatColumns.put("lanToSpeak", new TableInfo.Column("lanToSpeak", "TEXT", false, 0, null, 1));
        chatColumns.put("flagId", new TableInfo.Column("flagId", "INTEGER", true, 0, null, 1));
        chatColumns.put("flagIdFrom", new TableInfo.Column("flagIdFrom", "INTEGER", true, 0, null, 1));
        chatColumns.put("savedID", new TableInfo.Column("savedID", "TEXT", false, 0, null, 1));
        // pmKey is the only key column in this table, matching PRIMARY KEY on pmKey in
        // createAllTables.
        chatColumns.put("pmKey", new TableInfo.Column("pmKey", "INTEGER", true, 1, null, 1));
        chatColumns.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
        chatColumns.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, 1));
        chatColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        chatColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        chatColumns.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
        chatColumns.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
        chatColumns.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
        HashSet chatForeignKeys = new HashSet(0);
        HashSet chatIndices = new HashSet(0);
        TableInfo expectedChat = new TableInfo("ChatMessage", chatColumns, chatForeignKeys, chatIndices);
        TableInfo foundChat = TableInfo.read(database, "ChatMessage");
        if (!expectedChat.equals(foundChat)) {
            return new RoomOpenHelper.ValidationResult(false, "ChatMessage(com.obmetra.all.language.translator.easy.model.ChatMessage).\n Expected:\n" + expectedChat + "\n Found:\n" + foundChat);
        }
        // Expects the same shape as TranslationTable, checked here against FavoriteTable.
        HashMap favoriteColumns = new HashMap(9);
        favoriteColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        favoriteColumns.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
        favoriteColumns.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
        favoriteColumns.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
        favoriteColumns.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
        favoriteColumns.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        favoriteColumns.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
        favoriteColumns.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
        favoriteColumns.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
        HashSet favoriteForeignKeys = new HashSet(0);
        HashSet favoriteIndices = new HashSet(0);
        TableInfo expectedFavorite = new TableInfo("FavoriteTable", favoriteColumns, favoriteForeignKeys, favoriteIndices);
        TableInfo foundFavorite = TableInfo.read(database, "FavoriteTable");
        if (!expectedFavorite.equals(foundFavorite)) {
            return new RoomOpenHelper.ValidationResult(false, "FavoriteTable(com.obmetra.all.language.translator.easy.Data.room.FavoriteTable).\n Expected:\n" + expectedFavorite + "\n Found:\n" + foundFavorite);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
