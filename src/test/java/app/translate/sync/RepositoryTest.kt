/*
 * Saves a favourite TranslationRecord through the LanguageRepository from the global Koin context.
 * It then lists favourites with LoadFavouritesTask run through Anko's doAsync and checks that the
 * one saved row comes back with its texts.
 */
package app.translate.sync

import android.os.Looper
import app.translate.sync.dao.FavoriteEntity
import app.translate.sync.dao.TranslationRecord
import org.jetbrains.anko.doAsync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A favourite saved from the translate screen is listed by the favourites screen's task. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savedFavouriteIsListed() {
        val repository = KoinContextHandler.get().get<LanguageRepository>(LanguageRepository::class, null, null)
        val record = TranslationRecord()
        record.inputStr = "hello"
        record.outputStr = "bonjour"
        record.isFavorite = true
        record.inputLanguage = "en"
        record.outputLanguage = "fr"
        // The record is flagged as a favourite before saving, because the favourites listing is
        // what gets read back.
        repository.saveTranslation(record)

        var listed: ArrayList<FavoriteEntity>? = null
        val deadline = System.currentTimeMillis() + 5000
        // Retries the listing until it returns rows or five seconds pass, so a listing that runs
        // before the saved row is readable does not end the test.
        while ((listed == null || listed!!.isEmpty()) && System.currentTimeMillis() < deadline) {
            repository.doAsync(null, LoadFavouritesTask(repository) { list: Any? ->
                @Suppress("UNCHECKED_CAST")
                listed = list as ArrayList<FavoriteEntity>
            }).get(5, TimeUnit.SECONDS)
            // Idling the main looper lets a callback posted there set listed before the loop
            // checks it again.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one favourite shows that the save stored one row.
        assertEquals(1, listed!!.size)
        assertEquals("hello", listed!![0].inputStr)
        assertEquals("bonjour", listed!![0].outputStr)
    }
}
