/*
 * Drives TranslationViewModel.translate, taken from the global Koin context, with the server rule
 * active, and turns whatever reaches SearchCallback into one string. Results become their texts
 * joined together, and errors get an "error: " prefix. Either one gets " (not on main)" added when
 * it is delivered off the main thread, so each equality check also checks the thread.
 */
package app.translate

import android.os.Looper
import app.chat.ui.api.request.TranslationRequest
import app.translate.ui.response.TranslationResult
import app.viewmodel.TranslationViewModel
import callbacks.SearchCallback
import org.junit.Assert.assertEquals
import com.obmetra.all.language.translator.easy.view.activity.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** TranslationViewModel.translate against the stand-in server: results and errors reach SearchCallback on the main thread. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    @get:Rule
    val server = StandInServer()

    private fun translate(text: String, source: String, target: String, viaTask: Boolean): String {
        var answer: String? = null
        val callback = object : SearchCallback {
            override fun onError(query: String?) {
                answer = "error: $query" + if (Looper.myLooper() == Looper.getMainLooper()) "" else " (not on main)"
            }
            override fun onResultsLoaded(results: List<TranslationResult>?) {
                answer = results!!.joinToString { it.text } + if (Looper.myLooper() == Looper.getMainLooper()) "" else " (not on main)"
            }
        }
        val viewModel = KoinContextHandler.get().get<TranslationViewModel>()
        // viaTask is passed straight through, and the test uses both values.
        viewModel.translate(TranslationRequest(text, false, source, target), viaTask, callback)
        // The wait idles the main looper so a callback posted there can run. If no answer arrives
        // within ten seconds, the !! below throws.
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer!!
    }

    @Test
    fun translatesThroughTheStandIn() {
        // The first two calls go through the task path and the last through the other path. Equal
        // source and target languages give the language pair error, and an empty text gives
        // "Required Text".
        assertEquals("[fr] hello world", translate("hello world", "en", "fr", true))
        assertEquals("error: Bad language pair: en|en", translate("hello", "en", "en", true))
        assertEquals("error: Required Text", translate("", "en", "fr", false))
    }
}
