package app.translate.sync.dao;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates and checks TranslationTable, ChatMessage and FavoriteTable. Column names, types, NOT
 * NULL flags and keys are spelled out twice: in the CREATE statements in a() and in the expected
 * maps in b(). Changing one without the other makes b() report a mismatch.
 */
public class TranslationDbOpenDelegate extends k.u.i.a {
    public final TranslationDb_Impl db;

    @Override // k.u.i.a
    public void a(k.w.a.b database) {
        ((k.w.a.f.a) database).e.execSQL("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        k.w.a.f.a frameworkDatabase = (k.w.a.f.a) database;
        // Unlike the other two tables, the key here is pmKey; id is a plain NOT NULL column and
        // may repeat across rows.
        frameworkDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `isChek` INTEGER NOT NULL, `conversation` TEXT, `total` INTEGER NOT NULL, `conversationName` TEXT, `isChecked` INTEGER NOT NULL, `lanToSpeak` TEXT, `flagId` INTEGER NOT NULL, `flagIdFrom` INTEGER NOT NULL, `savedID` TEXT, `pmKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` TEXT, `isMe` INTEGER NOT NULL, `message` TEXT, `userId` INTEGER NOT NULL, `dateTime` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT)");
        frameworkDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        frameworkDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // hash instead of failing on the key.
        frameworkDatabase.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f9ce730d6027e43773597dc391f8b26')");
    }

    public TranslationDbOpenDelegate(TranslationDb_Impl translationDb_Impl, int i) {
        super(i);
        this.db = translationDb_Impl;
    }

    @Override // k.u.i.a
    public k.u.i.b b(k.w.a.b database) {
        // Nine entries, one per column in the TranslationTable CREATE statement. The third
        // argument is true exactly for the NOT NULL columns, and the fourth is 1 only for the
        // PRIMARY KEY column.
        HashMap hashMap = new HashMap(9);
        hashMap.put("id", new k.u.n.c.a("id", "INTEGER", true, 1, null, 1));
        hashMap.put("inputLanguage", new k.u.n.c.a("inputLanguage", "TEXT", false, 0, null, 1));
        hashMap.put("outputLanguage", new k.u.n.c.a("outputLanguage", "TEXT", false, 0, null, 1));
        hashMap.put("inputStr", new k.u.n.c.a("inputStr", "TEXT", false, 0, null, 1));
        hashMap.put("outputStr", new k.u.n.c.a("outputStr", "TEXT", false, 0, null, 1));
        hashMap.put("isfav", new k.u.n.c.a("isfav", "INTEGER", true, 0, null, 1));
        hashMap.put("sourceLanCode", new k.u.n.c.a("sourceLanCode", "TEXT", false, 0, null, 1));
        hashMap.put("destLanCode", new k.u.n.c.a("destLanCode", "TEXT", false, 0, null, 1));
        hashMap.put("isChek", new k.u.n.c.a("isChek", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        k.u.n.c expected = new k.u.n.c("TranslationTable", hashMap, hashSet, hashSet2);
        k.u.n.c found = k.u.n.c.a(database, "TranslationTable");
        if (!expected.equals(found)) {
            return new k.u.i.b(false, "TranslationTable(com.obmetra.all.language.translator.easy.Data.room.TranslationTable).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // 23 entries match the 23 ChatMessage columns; pmKey, not id, is the one given 1 in the
        // fourth argument.
        HashMap hashMap2 = new HashMap(23);
        hashMap2.put("id", new k.u.n.c.a("id", "INTEGER", true, 0, null, 1));
        hashMap2.put("inputLanguage", new k.u.n.c.a("inputLanguage", "TEXT", false, 0, null, 1));
        hashMap2.put("outputLanguage", new k.u.n.c.a("outputLanguage", "TEXT", false, 0, null, 1));
        hashMap2.put("inputStr", new k.u.n.c.a("inputStr", "TEXT", false, 0, null, 1));
        hashMap2.put("outputStr", new k.u.n.c.a("outputStr", "TEXT", false, 0, null, 1));
        hashMap2.put("isfav", new k.u.n.c.a("isfav", "INTEGER", true, 0, null, 1));
        hashMap2.put("isChek", new k.u.n.c.a("isChek", "INTEGER", true, 0, null, 1));
        hashMap2.put("conversation", new k.u.n.c.a("conversation", "TEXT", false, 0, null, 1));
        hashMap2.put("total", new k.u.n.c.a("total", "INTEGER", true, 0, null, 1));
        hashMap2.put("conversationName", new k.u.n.c.a("conversationName", "TEXT", false, 0, null, 1));
        hashMap2.put("isChecked", new k.u.n.c.a("isChecked", "INTEGER", true, 0, null, 1));
        hashMap2.put("lanToSpeak", new k.u.n.c.a("lanToSpeak", "TEXT", false, 0, null, 1));
        hashMap2.put("flagId", new k.u.n.c.a("flagId", "INTEGER", true, 0, null, 1));
        hashMap2.put("flagIdFrom", new k.u.n.c.a("flagIdFrom", "INTEGER", true, 0, null, 1));
        hashMap2.put("savedID", new k.u.n.c.a("savedID", "TEXT", false, 0, null, 1));
        hashMap2.put("pmKey", new k.u.n.c.a("pmKey", "INTEGER", true, 1, null, 1));
        hashMap2.put("chatId", new k.u.n.c.a("chatId", "TEXT", false, 0, null, 1));
        hashMap2.put("isMe", new k.u.n.c.a("isMe", "INTEGER", true, 0, null, 1));
        hashMap2.put("message", new k.u.n.c.a("message", "TEXT", false, 0, null, 1));
        hashMap2.put("userId", new k.u.n.c.a("userId", "INTEGER", true, 0, null, 1));
        hashMap2.put("dateTime", new k.u.n.c.a("dateTime", "TEXT", false, 0, null, 1));
        hashMap2.put("sourceLanCode", new k.u.n.c.a("sourceLanCode", "TEXT", false, 0, null, 1));
        hashMap2.put("destLanCode", new k.u.n.c.a("destLanCode", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        k.u.n.c expected2 = new k.u.n.c("ChatMessage", hashMap2, hashSet3, hashSet4);
        k.u.n.c found2 = k.u.n.c.a(database, "ChatMessage");
        if (!expected2.equals(found2)) {
            return new k.u.i.b(false, "ChatMessage(com.obmetra.all.language.translator.easy.model.ChatMessage).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        // Same nine columns as TranslationTable, so a column change in one of the two tables
        // usually has to be repeated here.
        HashMap hashMap3 = new HashMap(9);
        hashMap3.put("id", new k.u.n.c.a("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("inputLanguage", new k.u.n.c.a("inputLanguage", "TEXT", false, 0, null, 1));
        hashMap3.put("outputLanguage", new k.u.n.c.a("outputLanguage", "TEXT", false, 0, null, 1));
        hashMap3.put("inputStr", new k.u.n.c.a("inputStr", "TEXT", false, 0, null, 1));
        hashMap3.put("outputStr", new k.u.n.c.a("outputStr", "TEXT", false, 0, null, 1));
        hashMap3.put("isfav", new k.u.n.c.a("isfav", "INTEGER", true, 0, null, 1));
        hashMap3.put("sourceLanCode", new k.u.n.c.a("sourceLanCode", "TEXT", false, 0, null, 1));
        hashMap3.put("destLanCode", new k.u.n.c.a("destLanCode", "TEXT", false, 0, null, 1));
        hashMap3.put("isChek", new k.u.n.c.a("isChek", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        k.u.n.c expected3 = new k.u.n.c("FavoriteTable", hashMap3, hashSet5, hashSet6);
        k.u.n.c found3 = k.u.n.c.a(database, "FavoriteTable");
        if (!expected3.equals(found3)) {
            return new k.u.i.b(false, "FavoriteTable(com.obmetra.all.language.translator.easy.Data.room.FavoriteTable).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        return new k.u.i.b(true, null);
    }
}
