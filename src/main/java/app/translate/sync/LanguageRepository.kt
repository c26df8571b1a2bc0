package app.translate.sync

import androidx.lifecycle.MutableLiveData
import app.chat.ui.ChatMessage
import app.chat.ui.LanguageList
import app.chat.ui.api.request.TranslationRequest
import app.storage.local.prefs.TinyDB
import app.translate.sync.dao.ChatMessageDao
import app.translate.sync.dao.FavoriteDao
import app.translate.sync.dao.FavoriteEntity
import app.translate.sync.dao.TranslationDao
import app.translate.sync.dao.TranslationRecord
import app.translate.ui.response.TranslationResult
import callbacks.SearchCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.obmetra.all.language.translator.easy.util.RemoteAdValues
import com.obmetra.all.language.translator.easy.util.TextToSpeechHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The app's data: the DAOs, preferences, languages, speech, the translation call and the live
 * values the screens observe. Several screens know one value under different names; those names
 * are the same object here.
 */
class LanguageRepository(
    @JvmField val remoteConfig: FirebaseRemoteConfig,
    @JvmField val tinyDB: TinyDB,
    @JvmField val languages: LanguageList,
    @JvmField val tts: TextToSpeechHelper,
    @JvmField val translationDao: TranslationDao,
    @JvmField val chatMessageDao: ChatMessageDao,
    @JvmField val favoriteDao: FavoriteDao
) {
    @JvmField val preferences = tinyDB
    @JvmField val languageSource = languages

    @JvmField var request: TranslationRequest? = null
    @JvmField var apiService: ApiService? = TranslateApi.getService()

    /** The open conversation's messages. */
    @JvmField val chats = MutableLiveData<ArrayList<ChatMessage>>()
    @JvmField val historyData = chats
    @JvmField val messageListData = chats
    @JvmField val emptyStateData = chats
    @JvmField val newMessageData = MutableLiveData<ChatMessage>()
    /** The saved conversation (savedID) picked to open; the next list load reads only its messages. */
    @JvmField var openedConversationId: String? = null

    /** Premium (subscription or trial bought): ads are removed. Unset until billing answers. */
    @JvmField val isPremium = MutableLiveData<Boolean>()
    @JvmField val isPurchased = isPremium
    @JvmField val adsRemoved = isPremium
    @JvmField val adsRemovedState = isPremium
    @JvmField val premiumLiveData = isPremium

    // Ad switches, from the remote config values in RemoteAdValues
    @JvmField val isNativeAdAvailable = MutableLiveData<Boolean>()
    @JvmField val isAdServiceAvailable = isNativeAdAvailable
    @JvmField val isInterstitialAdAvailable = MutableLiveData<Boolean>()
    @JvmField val loadAds = MutableLiveData<Boolean>()
    @JvmField val nativeAdData = MutableLiveData<Boolean>()
    @JvmField val nativeAdLoadState = MutableLiveData<Boolean>()
    @JvmField val adsEnabledState = MutableLiveData<Boolean>()
    @JvmField val nativeAdEnabled = MutableLiveData<Boolean>()
    @JvmField val groupingEnabled = MutableLiveData<Boolean>()
    @JvmField val adsEnabledLiveData = MutableLiveData<Boolean>()
    @JvmField val interstitialLiveData = MutableLiveData<Boolean>()
    /** The last parsed values, for the flags read once (is_show_subscription_screen). */
    @JvmField var adValues = RemoteAdValues()

    @JvmField val translationResult = MutableLiveData<TranslationResult>()
    @JvmField val errorMessage = MutableLiveData<String>()

    init {
        postAdValues()
        remoteConfig.fetchAndActivate().addOnSuccessListener { postAdValues() }
    }

    private fun postAdValues() {
        val values = Gson().fromJson(remoteConfig.getString("rc_translator"), RemoteAdValues::class.java) ?: RemoteAdValues()
        adValues = values
        isNativeAdAvailable.postValue(values.splash_screen_native)
        isInterstitialAdAvailable.postValue(values.splash_close_interstitial)
        loadAds.postValue(values.inside_drawer_menu_native)
        nativeAdData.postValue(values.conversation_screen_top_native)
        nativeAdLoadState.postValue(values.history_screen_bottom_native)
        adsEnabledState.postValue(values.history_screen_inside_list_native)
        nativeAdEnabled.postValue(values.favorite_screen_bottom_native)
        groupingEnabled.postValue(values.favorite_screen_inside_list_native)
        adsEnabledLiveData.postValue(values.saved_conversation_bottom_native)
        interstitialLiveData.postValue(values.saved_conv_click_interstitial)
    }

    fun speak(lang: String, text: String) {
        tts.speak(lang, text)
    }

    /**
     * The same call as TranslationViewModel.translate; with cached, each translation is also kept
     * in the history (TranslationTable).
     */
    fun translate(req: TranslationRequest, cached: Boolean, listener: SearchCallback) {
        request = req
        GlobalScope.launch(Dispatchers.Main, block = TranslateTask(req, object : SearchCallback {
            override fun onError(error: String?) = listener.onError(error)

            override fun onResultsLoaded(results: List<TranslationResult>?) {
                val result = results?.firstOrNull()
                if (cached && result != null) {
                    val record = TranslationRecord(nameOf(req.source), nameOf(req.target), req.text, result.text, req.source, req.target)
                    this@LanguageRepository.doAsync(null, InsertRecordAction(this@LanguageRepository, record))
                }
                listener.onResultsLoaded(results)
            }
        }))
    }

    /** Results and errors go to translationResult and errorMessage; onDone runs after either. */
    fun translate(req: TranslationRequest, cached: Boolean, onDone: () -> Unit) {
        translate(req, cached, object : SearchCallback {
            override fun onError(error: String?) {
                errorMessage.postValue(error)
                onDone()
            }

            override fun onResultsLoaded(results: List<TranslationResult>?) {
                val result = results?.firstOrNull() ?: return onDone()
                this@LanguageRepository.doAsync {
                    // A favourite is a saved row with the same text and translation.
                    result.isFavorite = favoriteDao.getFavorites(true).any { it.inputStr == req.text && it.outputStr == result.text }
                    translationResult.postValue(result)
                    uiThread { onDone() }
                }
            }
        })
    }

    /** Keeps the translation as a favourite (FavoriteTable), in the background. */
    fun saveTranslation(record: TranslationRecord) {
        val favorite = FavoriteEntity()
        favorite.inputLanguage = record.inputLanguage
        favorite.outputLanguage = record.outputLanguage
        favorite.inputStr = record.inputStr
        favorite.outputStr = record.outputStr
        favorite.isfav = record.isFavorite
        favorite.sourceLanCode = record.sourceLanCode
        favorite.destLanCode = record.destLanCode
        favorite.isChek = record.isChecked
        doAsync { favoriteDao.insert(favorite) }
    }

    private fun nameOf(code: String?) = languages.getAll().firstOrNull { it.code == code }?.name ?: ""
}
