package app.translate.sync

import app.chat.ui.api.request.TranslationRequest
import callbacks.SearchCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block TranslationViewModel.translate launches on the main dispatcher: the call runs on the IO
 * dispatcher, and its response (or failure) goes to a TranslateCallback back on the main thread.
 */
class TranslateTask(private val body: TranslationRequest, private val listener: SearchCallback) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val call = TranslateApi.getService().translate(body.query)
        val callback = TranslateCallback(listener)
        try {
            val response = withContext(Dispatchers.IO) { call.execute() }
            callback.onResponse(call, response)
        } catch (e: Exception) {
            callback.onFailure(call, e)
        }
    }
}
