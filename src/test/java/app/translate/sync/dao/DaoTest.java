/*
 * Exercises TranslationDao, FavoriteDao and ChatMessageDao on an in-memory TranslationDb that is
 * built for each test and closed after it. It also checks the schema and the database built by
 * TranslationDbFactory. The test application here is a bare Application, so no global Koin context
 * is started, and the factory test builds its own KoinApplication to get a scope. The ChatMessage
 * tests also pin down equality: messages stored under one key compare equal, while unsaved
 * messages with different texts do not.
 */
package app.translate.sync.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.chat.ui.ChatMessage;
import app.di.modules.TranslationDbFactory;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The three DAOs on the real schema (TranslationDb_Impl with TranslationDbOpenDelegate). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoTest {
    private TranslationDb db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // The database is in memory, main-thread queries are allowed, and queries run inline on
        // the calling thread, so each DAO call completes before the next line runs.
        db = Room.inMemoryDatabaseBuilder(context, TranslationDb.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void historyIsSavedListedAndDeleted() {
        TranslationDao dao = db.translationDao();
        dao.insert(new TranslationRecord("English", "French", "hello", "bonjour", "en", "fr"));
        dao.insert(new TranslationRecord("English", "German", "cat", "Katze", "en", "de"));
        List<TranslationRecord> all = dao.getAll();
        assertEquals(2, all.size());
        // getById takes the id as a string.
        TranslationRecord first = dao.getById(String.valueOf(all.get(0).id));
        assertEquals("bonjour", first.outputStr);
        // The six-argument constructor's last argument is read back as destLanCode.
        assertEquals("fr", first.destLanCode);
        dao.deleteAll(Collections.singletonList(first));
        // A deleted id gives null rather than an exception.
        assertNull(dao.getById(String.valueOf(first.id)));
        // The remaining row is the German one.
        assertEquals("Katze", dao.getAll().get(0).outputStr);
    }

    @Test
    public void favouriteIsSavedListedAndDeleted() {
        FavoriteDao dao = db.favoriteDao();
        FavoriteEntity favorite = new FavoriteEntity();
        favorite.inputStr = "hello";
        favorite.outputStr = "hola";
        favorite.isfav = true;
        dao.insert(favorite);
        List<FavoriteEntity> favorites = dao.getFavorites(true);
        assertEquals(1, favorites.size());
        assertEquals("hola", favorites.get(0).outputStr);
        // getFavorites filters on the flag, so asking for false finds nothing here.
        assertTrue(dao.getFavorites(false).isEmpty());
        dao.delete(favorites.get(0));
        assertTrue(dao.getFavorites(true).isEmpty());
        // insertAll stores the list (it deleted by id)
        dao.insertAll(Collections.singletonList(favorite));
        assertEquals("hola", dao.getFavorites(true).get(0).outputStr);
    }

    @Test
    public void conversationIsSavedListedAndDeleted() {
        ChatMessageDao dao = db.chatMessageDao();
        dao.insert(message("one", "k1", "u1"));
        dao.insert(message("two", "k1", "u2"));
        dao.insert(message("three", "k2", "u3"));
        List<ChatMessage> conversation = dao.findBySavedId("k1");
        // Only the two k1 messages come back; the k2 message is left out.
        assertEquals(2, conversation.size());
        // The first message returned is the first one inserted.
        assertEquals("u1", conversation.get(0).getUuid());
        assertEquals("fr", conversation.get(0).lanToSpeak);
        // deleteBySavedId returns the number of rows it removed.
        assertEquals(2, dao.deleteBySavedId("k1"));
        assertEquals(1, dao.getAll().size());
        // keys match exactly: no wildcard ("_") or case-blind match reaches another conversation
        dao.insert(message("four", "k_2", "u4"));
        dao.insert(message("five", "kx2", "u5"));
        dao.insert(message("six", "K3", "u6"));
        assertEquals(1, dao.findBySavedId("k_2").size());
        assertEquals(1, dao.deleteBySavedId("k_2"));
        // k3 matches no row, because the stored key is K3.
        assertEquals(0, dao.deleteBySavedId("k3"));
        // After k_2 is removed, the k2, kx2 and K3 messages remain, which makes three rows.
        assertEquals(3, dao.getAll().size());
    }

    // The first commit's equals made two messages without messageId equal (and threw on other types).
    @Test
    public void differentMessagesAreNotEqual() {
        ChatMessage pending = new ChatMessage("en", "fr", "hello", "");
        ChatMessage other = new ChatMessage("en", "fr", "bye", "");
        // Two unsaved messages with different texts are not equal, and comparing a message with a
        // String gives false instead of throwing.
        assertFalse(pending.equals(other));
        assertFalse(pending.equals("hello"));
        db.chatMessageDao().insert(message("one", "k1", "u1"));
        db.chatMessageDao().insert(message("two", "k1", "u2"));
        db.chatMessageDao().insert(message("three", "k2", "u3"));
        List<ChatMessage> all = db.chatMessageDao().getAll();
        // This list holds only the first k1 message.
        List<ChatMessage> listed = new ArrayList<>(Collections.singletonList(all.get(0)));
        // Messages of one saved conversation are one entry in the saved-conversation list
        assertTrue(listed.contains(all.get(1)));
        assertFalse(listed.contains(all.get(2)));
        // Equal messages must share a hash code, or hash-based collections would keep both.
        assertEquals(all.get(0).hashCode(), all.get(1).hashCode());
    }

    @Test
    public void schemaValidatesOnOpen() {
        TranslationDb_Impl impl = (TranslationDb_Impl) db;
        // onValidateSchema checks the open database's tables against what
        // TranslationDbOpenDelegate expects, and isValid true means the schema Room created
        // matches it.
        assertTrue(new TranslationDbOpenDelegate(impl, 2)
                .onValidateSchema(impl.getOpenHelper().getWritableDatabase()).isValid);
    }

    // The Koin definition opens the file "myTranslationTable" off the main thread; a reopened file
    // passes Room's identity check and still holds the history.
    @Test
    public void factoryDatabaseKeepsHistory() throws Exception {
        // This KoinApplication is not started globally, so closing it below is all it needs;
        // androidContext supplies the Application to its definitions.
        KoinApplication koin = KoinExtKt.androidContext(KoinApplication.init(), RuntimeEnvironment.getApplication()).createEagerInstances();
        Scope scope = koin.getKoin().get_scopeRegistry().getRootScope();
        // DAO calls go through this worker so that none of them run on the main thread.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // The factory is invoked directly with the root scope and no parameters, as Koin would
            // invoke the definition.
            TranslationDb first = (TranslationDb) TranslationDbFactory.INSTANCE.invoke(scope, DefinitionParametersKt.emptyParametersHolder());
            worker.submit(() -> first.translationDao().insert(new TranslationRecord("English", "French", "hello", "bonjour"))).get();
            // Closing and reopening through the factory checks that the row lives in the file and
            // not only in the first instance.
            first.close();
            TranslationDb second = (TranslationDb) TranslationDbFactory.INSTANCE.invoke(scope, DefinitionParametersKt.emptyParametersHolder());
            assertEquals("bonjour", worker.submit(() -> second.translationDao().getAll().get(0).outputStr).get());
            second.close();
        } finally {
            worker.shutdown();
            // Closing the KoinApplication in finally means it is closed even when an assert fails.
            koin.close();
        }
    }

    /**
     * key groups messages into one saved conversation and is what findBySavedId and
     * deleteBySavedId match on; each uuid is distinct.
     */
    private static ChatMessage message(String text, String key, String uuid) {
        ChatMessage message = new ChatMessage("en", "fr", text, "");
        message.key = key;
        message.setUuid(uuid);
        message.lanToSpeak = "fr";
        return message;
    }
}
