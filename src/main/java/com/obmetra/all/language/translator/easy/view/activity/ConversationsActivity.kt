/*
 * Runs a two-sided spoken conversation in which each mic captures speech in one of two languages
 * and the result appears as a translated chat message. A speech result goes from onActivityResult
 * to handleSpeechResult, which stores it in pendingMessage, builds and cleans a
 * TranslationRequest, and hands it to the view model with a TranslationCallback. The callback
 * reads pendingMessage back, adds the finished message, saves it in the background and speaks the
 * output. Repository LiveData streams drive the native ad, the empty placeholder and the list.
 * selectionMode is shared by onItemClick, onItemSelected and onBackPressed, so back first leaves
 * selection before the screen can close.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import com.obmetra.all.language.translator.easy.R

import de.hdodenhof.circleimageview.CircleImageView

import app.storage.local.prefs.TinyDB
import com.obmetra.all.language.translator.easy.resources.ViewIds
import app.ads.ui.DismissAnimationListener
import app.ads.ui.NativeAdLoader
import callbacks.ItemClickListener
import callbacks.SearchCallback
import app.translate.sync.AssignUuidAction
import app.translate.sync.core.data.DeleteMessageAction
import languages.LanguageNameResolver
import app.chat.ui.ChatMessage
import app.chat.ui.ChatMessageBinder
import app.translate.ui.response.TranslationResult
import app.chat.ui.api.request.TranslationRequest
import app.chat.adapter.ConversationAdapter
import app.chat.saved.CenterInsideImageListener
import app.chat.saved.IgnoreBooleanAction
import app.chat.saved.HistoryListObserver
import app.chat.saved.NativeAdObserver
import app.viewmodel.BooleanForwarder
import app.viewmodel.TranslationViewModel

import org.jetbrains.anko.doAsync
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.ArrayList
import java.util.UUID
import java.util.regex.Pattern

/**
 * Implements ItemClickListener: onItemClick starts or extends selection mode, while onItemSelected
 * only toggles items once that mode is on.
 */
class ConversationsActivity : AppCompatActivity(), ItemClickListener {
    /**
     * True from the first onItemClick until the delete icon is tapped or back is pressed. While it
     * is true, back clears the selection instead of leaving the screen.
     */
    private var selectionMode = false
    /**
     * showNativeAd draws the top ad only while this is non-null.
     */
    var nativeAd: UnifiedNativeAd? = null
    /**
     * Holds the latest recognised utterance, set by handleSpeechResult. TranslationCallback reads
     * its input text and createdAt when the result arrives, not when the request is sent.
     */
    private var pendingMessage: ChatMessage? = null
    @JvmField var adapter: ConversationAdapter? = null
    private var interstitialAd: InterstitialAd? = null
    // Follows the repository's premium value (set in onCreate; no value yet counts as not premium)
    @JvmField var adsRemoved = false
    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getViewModel() below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: TranslationViewModel by viewModel()
    /**
     * Passed to viewModel.translate and never reassigned in this class.
     */
    private var isAutoDetect = true
    /**
     * Request codes 100 to 103 must stay distinct, because onActivityResult routes each result by
     * code alone.
     */
    private val sourceSpeechRequestCode = 100
    private val targetSpeechRequestCode = 101
    /**
     * Defaults only; onResume overwrites both codes from preferences, using the same defaults.
     */
    private var sourceLanguageCode = "en"
    private var targetLanguageCode = "es"
    private val languageRequestCode = 102
    private val targetLanguageRequestCode = 103
    @JvmField var isReady = true

    // The view model for the Java listeners.
    fun getViewModel(): TranslationViewModel = viewModel

    /** findViewById under the name NativeAdObserver calls. */
    fun findCachedView(id: Int): View? = findViewById(id)
    // One key (savedID) for the messages of this visit, so they are saved as one conversation
    private val conversationKey = UUID.randomUUID().toString()

    /**
     * Launches the system recogniser for the source language, and its result returns under code
     * 100. A missing recogniser activity shows the language-not-supported toast, while any other
     * failure while building the intent shows speech-not-supported.
     */
    private fun startSourceSpeech(activity: ConversationsActivity) {
        try {
            val language = LanguageNameResolver.getLocalizedLanguageName(
                activity,
                activity.sourceLanguageCode
            )
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            // Free-form mode suits open conversational speech rather than short commands.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The recogniser takes a language tag (the code), not the display name above.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, activity.sourceLanguageCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speech_prompt))
            try {
                // The result does not come back here; it arrives in onActivityResult, which passes
                // it to handleSpeechResult with isSource true.
                activity.startActivityForResult(intent, activity.sourceSpeechRequestCode)
            } catch (notFound: ActivityNotFoundException) {
                val errorMsg = "" + activity.getString(R.string.language_is_not_supported)
                val toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
                toast.show()
            }
        } catch (e: Exception) {
            val errorMsg = activity.getString(R.string.speech_not_supported)
            val toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Mirror of startSourceSpeech for the target language. Its result returns under code 101 and
     * is handled with isSource false, so the translation runs target to source.
     */
    private fun startTargetSpeech(activity: ConversationsActivity) {
        try {
            val language = LanguageNameResolver.getLocalizedLanguageName(
                activity,
                activity.targetLanguageCode
            )
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, activity.targetLanguageCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speech_prompt))
            try {
                activity.startActivityForResult(intent, activity.targetSpeechRequestCode)
            } catch (notFound: ActivityNotFoundException) {
                val errorMsg = "" + activity.getString(R.string.language_is_not_supported)
                val toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
                toast.show()
            }
        } catch (e: Exception) {
            val errorMsg = activity.getString(R.string.speech_not_supported)
            val toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Shows the list and hides the empty image, then gives the message to viewModel.addItem. After
     * that it scrolls to the adapter's last position. The inner try keeps a failed scroll from
     * undoing the add. It is called by the newMessageData observer and by TranslationCallback.
     */
    private fun addMessageAndScroll(message: ChatMessage?) {
        try {
            val rvMessages = findViewById<RecyclerView>(ViewIds.rvMessages)
            if (rvMessages != null) {
                rvMessages.visibility = View.VISIBLE
                val emptyholder = findViewById<ImageView>(ViewIds.emptyholder)
                emptyholder!!.visibility = View.GONE
            }
            viewModel.addItem(message)
            try {
                rvMessages!!.scrollToPosition(adapter!!.itemCount - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null after a toast for a null or empty query. Otherwise the direction follows the
     * side: isSource true gives source to target, and false gives target to source.
     */
    private fun createTranslationRequest(query: String?, isSource: Boolean, removeInvalidChars: Boolean): TranslationRequest? {
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this, "translating field should not be empty", Toast.LENGTH_SHORT).show()
            return null
        }
        val hsPurchased: Boolean = viewModel.repository.tinyDB.preferences.getBoolean("spKeyHsPurchasedAutoDetect", false)
        // Auto-detect needs both flags. For example, purchased false with selected true yields
        // false.
        val autoDetect: Boolean = hsPurchased && viewModel.repository.tinyDB.preferences.getBoolean("spKeyHsAutoDetectSel", false)
        return if (isSource) {
            TranslationRequest(query!!, autoDetect, sourceLanguageCode, targetLanguageCode)
        } else {
            TranslationRequest(query!!, autoDetect, targetLanguageCode, sourceLanguageCode)
        }
    }

    /**
     * Turns the recogniser's result into pendingMessage with an empty output, then sends its text
     * for translation on the same side.
     */
    private fun handleSpeechResult(data: Intent?, isSource: Boolean) {
        data?.let {
            val result = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val uuid = UUID.randomUUID()
            // EXTRA_RESULTS is ordered best first, so index 0 is the top alternative. The language
            // codes are stored in speaking order, so the target mic puts the target code first.
            pendingMessage = if (isSource) {
                ChatMessage(
                    sourceLanguageCode,
                    targetLanguageCode,
                    result!![0],
                    ""
                )
            } else {
                ChatMessage(
                    targetLanguageCode,
                    sourceLanguageCode,
                    result!![0],
                    ""
                )
            }
            pendingMessage?.isInSync = isSource
            pendingMessage!!.uuid = uuid.toString()
        }

        if (pendingMessage != null) {
            try {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Falls back to a new View when nothing has focus, so the call always has a View
                // to take a window token from.
                inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                pendingMessage!!.let { message ->
                    val translationRequest = createTranslationRequest(message.inputStr, isSource, false)
                    translationRequest?.let { request ->
                        val translatingText = request.encodedTxt
                        // Strips the characters | ? * # < and then collapses runs of whitespace.
                        // For example, "Hi?  there #1" becomes "Hi  there 1" and then "Hi there
                        // 1".
                        val pattern = Pattern.compile("[|?*#<]")
                        val matcher = pattern.matcher(translatingText)
                        val strippedText = matcher.replaceAll("")
                        val patternSpace = Pattern.compile("\\s+")
                        val matcherSpace = patternSpace.matcher(strippedText)
                        val collapsedText = matcherSpace.replaceAll(" ")
                        request.encodedTxt = collapsedText
                        // The callback carries isSource so the result is labelled and spoken for
                        // the right side.
                        viewModel.translate(request, isAutoDetect, TranslationCallback(isSource))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills and shows the top native ad only while the list is null or empty, ads are not removed
     * and nativeAd is set. It is called by the messageListData observer and by the loadItems
     * callback.
     */
    fun showNativeAd(list: ArrayList<ChatMessage>?) {
        // The top ad is only shown while the conversation is empty
        val shouldHideAd = list != null && list.isNotEmpty()
        if (shouldHideAd) {
            if (!adsRemoved) {
                val nativeAdView = findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop)
                nativeAdView?.visibility = View.GONE
            }
        } else {
            if (!adsRemoved && nativeAd != null) {
                findViewById<TextView>(ViewIds.tvAdTitle).text = nativeAd!!.headline
                // Asset views such as the media view and the call-to-action are registered on the
                // ad view before setNativeAd, which comes last.
                findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).mediaView = findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).findViewById<MediaView>(ViewIds.media)
                findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).mediaView?.setOnHierarchyChangeListener(CenterInsideImageListener())
                // An ad without an icon hides the circular icon view.
                if (nativeAd!!.icon == null) {
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).findViewById<CircleImageView>(ViewIds.ivAdIcon).visibility = View.GONE
                } else {
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).findViewById<CircleImageView>(ViewIds.ivAdIcon)
                        .visibility = View.VISIBLE
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).findViewById<CircleImageView>(ViewIds.ivAdIcon)
                        .setImageDrawable(nativeAd!!.icon.drawable)
                }
                val hasBodyText = nativeAd!!.body != null
                if (hasBodyText) {
                    findViewById<TextView>(ViewIds.tvAdBody).text = nativeAd!!.body
                } else {
                    findViewById<TextView>(ViewIds.tvAdBody).visibility = View.GONE
                }
                val hasCallToAction = nativeAd!!.callToAction != null
                if (hasCallToAction) {
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop)
                        .findViewById<Button>(ViewIds.btnAdCallToAction).visibility = View.VISIBLE
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).findViewById<Button>(ViewIds.btnAdCallToAction).text = nativeAd!!.callToAction
                    // Registering the button as callToActionView lets the ad view treat taps on it
                    // as ad clicks.
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop)
                        .callToActionView = findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop).findViewById<Button>(ViewIds.btnAdCallToAction)
                } else {
                    findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop)
                        .findViewById<Button>(ViewIds.btnAdCallToAction).visibility = View.GONE
                }
                val nativeAdView = findViewById<UnifiedNativeAdView>(ViewIds.nativeAdviewTop)
                nativeAdView.setNativeAd(nativeAd)
                nativeAdView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For an empty or null list it hides clear-all and shows the placeholder with a zoom-in
     * animation. Otherwise it does the reverse. It runs once from onCreate and then on every
     * emptyStateData update.
     */
    fun toggleEmptyState(list: ArrayList<ChatMessage>?) {
        val isEmpty = list == null || list.isEmpty()
        if (isEmpty) {
            findViewById<TextView>(ViewIds.btnClearAllChat)!!.visibility = View.GONE
            findViewById<ImageView>(ViewIds.emptyholder)!!.visibility = View.VISIBLE
            val emptyHolderView = findViewById<ImageView>(ViewIds.emptyholder)
            try {
                // A failure to load or start the animation is only logged; the placeholder is
                // already visible.
                val anim = AnimationUtils.loadAnimation(this, R.anim.zoomin)
                if (emptyHolderView != null && anim != null) {
                    emptyHolderView.startAnimation(anim)
                    anim.setAnimationListener(DismissAnimationListener(null))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            findViewById<TextView?>(ViewIds.btnClearAllChat)?.visibility = View.VISIBLE
            findViewById<ImageView?>(ViewIds.emptyholder)?.visibility = View.GONE
        }
    }

    /** Deletes one message from the table in the background; the result is not used. */
    private fun deleteMessage(message: ChatMessage) {
        viewModel.repository.doAsync(null, DeleteMessageAction(viewModel.repository, message, BooleanForwarder(IgnoreBooleanAction.INSTANCE)))
    }


    /**
     * The first click (selectionMode false) resets the count to 0, then toggles the item. For
     * example, it shows "(1)" after one click and "(2)" after a second item. The delete-icon
     * listener is reset on each click, so only one is ever attached.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (!selectionMode) adapter?.selectedCount = 0
        findViewById<View>(ViewIds.ivDelete).visibility = View.VISIBLE
        findViewById<View>(ViewIds.tvCount).visibility = View.VISIBLE
        selectionMode = true
        adapter?.toggleSelection(position)
        findViewById<TextView>(ViewIds.tvCount).text = "(${adapter?.selectedCount})"
        findViewById<ImageView>(ViewIds.ivDelete).setOnClickListener {
            adapter?.selectedCount = 0
            this@ConversationsActivity.selectionMode = false
            val listSize = viewModel.getItems()?.size
            // Removing through the iterator avoids a ConcurrentModificationException while
            // filtering the list in place. Each removed item is also deleted from storage.
            val iterator = viewModel.getItems()?.iterator()
            iterator?.let {
                while (it.hasNext()) {
                    val messageItem = iterator.next()
                    if (messageItem!!.isSelected) {
                        iterator.remove()
                        deleteMessage(messageItem)
                    }
                }
            }
            // Re-post the current list so observers pick up the removals
            val historyData = viewModel.repository.historyData
            historyData.value = historyData.value
            // A snackbar appears only if something was removed. For example, 5 items before and 3
            // after shows it, while no selected items leaves the sizes equal.
            if (listSize != viewModel.getItems()?.size) {
                val rvMessages = findViewById<View>(ViewIds.rvMessages)
                val msg = getString(R.string.item_deleted)
                try {
                    if (rvMessages != null) {
                        val snackbar = Snackbar.make(rvMessages, msg, Snackbar.LENGTH_LONG)
                        snackbar.setAction("ok", null)
                        snackbar.show()
                    }
                } catch (ignored: Exception) {
                }
            }
            findViewById<ImageView>(ViewIds.ivDelete).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvCount).visibility = View.GONE
        }
    }

    /**
     * Outside selection mode a click does nothing here; onItemClick is what starts selection.
     */
    override fun onItemSelected(position: Int, recordId: String) {
        if (selectionMode) {
            adapter?.toggleSelection(position)
            findViewById<TextView>(ViewIds.tvCount).text = "(${adapter?.selectedCount})"
        }
    }

    /**
     * In selection mode it restores clear-all by item count, clears every message's flag, resets
     * the count and hides the delete controls, and the screen stays open. Otherwise a loaded
     * interstitial is shown first, and closing it re-enters this method. The screen closes there
     * once no loaded ad remains.
     */
    override fun onBackPressed() {
        if (selectionMode) {
            if (adapter != null) {
                if (adapter!!.itemCount == 0) {
                    findViewById<TextView>(ViewIds.btnClearAllChat).visibility = View.GONE
                } else {
                    findViewById<TextView>(ViewIds.btnClearAllChat).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(ViewIds.btnClearAllChat).visibility = View.VISIBLE
            }
            selectionMode = false
            adapter?.let { conversationAdapter ->
                for (item in conversationAdapter.items) {
                    // Only ChatMessageBinder items carry a selection flag, so other adapter items
                    // are skipped.
                    if (item is ChatMessageBinder) {
                        item.chatTable.isSelected = false
                    }
                }
                conversationAdapter.notifyDataSetChanged()
            }
            adapter?.selectedCount = 0
            findViewById<View>(ViewIds.ivDelete).visibility = View.GONE
            findViewById<View>(ViewIds.tvCount).visibility = View.GONE
        } else {
            if (interstitialAd != null && interstitialAd!!.isLoaded) {
                interstitialAd?.show()
                interstitialAd?.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        this@ConversationsActivity.onBackPressed()
                    }
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Interstitial setup failures leave interstitialAd null, so back then closes the screen
     * directly. The same instance is also stored in NativeAdLoader.interstitialAd.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_conversation)
        try {
            val unitId = getString(R.string.interstitial_ad_id)
            // The inner try keeps an ad setup failure from skipping the list setup in the outer
            // try.
            interstitialAd = try {
                val interstitialAd = InterstitialAd(this)
                NativeAdLoader.interstitialAd = interstitialAd
                interstitialAd.adUnitId = unitId
                // Loading starts on creation so the ad can be ready by the time back is pressed.
                NativeAdLoader.interstitialAd?.loadAd(AdRequest.Builder().build())
                NativeAdLoader.interstitialAd
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val rvMessages = findViewById<RecyclerView>(ViewIds.rvMessages)
            // If the list view is missing, the !! throws into the outer catch and the rest of the
            // list setup is skipped. The action bar and observers below still run.
            ViewCompat.setNestedScrollingEnabled(rvMessages!!, true)
            adapter = ConversationAdapter(this)
            findViewById<RecyclerView>(ViewIds.rvMessages)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(ViewIds.rvMessages)?.adapter = adapter
            toggleEmptyState(viewModel.getItems())
            // Clear-all deletes every message shown, each as the delete icon deletes a selected one.
            findViewById<TextView?>(ViewIds.btnClearAllChat)?.setOnClickListener {
                // onEach deletes each stored row and then clear() empties the in-memory list. A
                // null list does nothing.
                viewModel.getItems()?.onEach { deleteMessage(it) }?.clear()
                // Setting LiveData to its own value still dispatches, so observers redraw after
                // the clear.
                viewModel.repository.historyData.value = viewModel.repository.historyData.value
            }
            // The language labels open the picker; its result comes back under 102 / 103.
            findViewById<TextView>(ViewIds.tvSourceLanguage).setOnClickListener {
                // Both pickers get the current code under the same extra key; only the request
                // code tells onActivityResult which side changed.
                startActivityForResult(Intent(this, LanguageSelectionActivity::class.java).putExtra("source_language_code", sourceLanguageCode), languageRequestCode)
            }
            findViewById<TextView>(ViewIds.tvDestLanguage).setOnClickListener {
                startActivityForResult(Intent(this, LanguageSelectionActivity::class.java).putExtra("source_language_code", targetLanguageCode), targetLanguageRequestCode)
            }
            findViewById<ImageView>(ViewIds.btnMicSource).setOnClickListener { startSourceSpeech(this) }
            // Only this mic starts target-side speech; the source mic starts source-side speech.
            findViewById<ImageView>(ViewIds.btnMicTarget).setOnClickListener { startTargetSpeech(this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(getString(R.string.conversation))
        // adsRemoved follows the premium value; observed first, so the streams below see it.
        viewModel.repository.adsRemoved.observe(this, Observer { removed: Boolean? -> adsRemoved = removed == true })
        // The ad, the empty state and new messages each follow their own repository stream.
        viewModel.repository.messageListData.observe(this, Observer { list: ArrayList<ChatMessage>? -> showNativeAd(list) })
        viewModel.repository.emptyStateData.observe(this, Observer { list: ArrayList<ChatMessage>? -> toggleEmptyState(list) })
        viewModel.repository.newMessageData.observe(this, Observer { message: ChatMessage? -> addMessageAndScroll(message) })

        viewModel.repository.nativeAdData.observe(this, NativeAdObserver(this))

        viewModel.repository.historyData.observe(this, HistoryListObserver(this))
        // Seeds historyData with the stored list, then shows the ad and fills the adapter.
        // adsRemoved is read when this callback runs.
        viewModel.loadItems { list ->
            viewModel.repository.historyData.value = list
            showNativeAd(list)
            adapter?.setMessages(list, adsRemoved, true)
        }
    }

    /**
     * Inflates the menu that holds the saved-chat action.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.conversation_menu, menu)
        return true
    }

    /**
     * Home goes through onBackPressed, so the selection and interstitial rules apply to it too.
     * Every item returns true, including unhandled ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        } else if (item.itemId == R.id.action_saved_chat) {
            startActivity(Intent(this, SavedChatActivity::class.java))
        }
        return true
    }

    /**
     * Reloads both codes on every return to the screen and refreshes the labels. onActivityResult
     * runs before onResume and saves any new choice to TinyDB, so the reload keeps it.
     */
    override fun onResume() {
        super.onResume()
        sourceLanguageCode =
            TinyDB.getInstance(this).preferences.getString("conv_source_language_code", "en")!!
        targetLanguageCode =
            TinyDB.getInstance(this).preferences.getString("conv_target_language_code", "es")!!
        findViewById<TextView>(ViewIds.tvSourceLanguage).text = viewModel.getLanguageName(sourceLanguageCode)
        findViewById<TextView>(ViewIds.tvDestLanguage).text = viewModel.getLanguageName(targetLanguageCode)
    }

    /**
     * Routes each result by request code: 102 and 103 carry picker choices, and 100 and 101 carry
     * speech results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            languageRequestCode -> {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }
                // A missing extra returns without changing the language.
                val languageCode = data.getStringExtra("lnguage_code") ?: return
                this.sourceLanguageCode = languageCode
                findViewById<TextView>(ViewIds.tvSourceLanguage).text = viewModel.getLanguageName(sourceLanguageCode)
                TinyDB.getInstance(this).putString("conv_source_language_code", languageCode)
            }
            targetLanguageRequestCode -> {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }
                val languageCode = data.getStringExtra("lnguage_code") ?: return
                this.targetLanguageCode = languageCode
                findViewById<TextView>(ViewIds.tvDestLanguage).text = viewModel.getLanguageName(targetLanguageCode)
                TinyDB.getInstance(this).putString("conv_target_language_code", languageCode)
            }
            sourceSpeechRequestCode -> {
                // A cancelled or failed recognition leaves everything as it was.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                handleSpeechResult(data, true)
            }
            targetSpeechRequestCode -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                handleSpeechResult(data, false)
            }
        }
    }

    /**
     * Receives one translation outcome for the side given by isSource.
     */
    internal inner class TranslationCallback(private val isSource: Boolean) : SearchCallback {

        override fun onError(message: String?) {
            // A "Bad language pair:" error becomes a same-language message, and any other text is
            // shown as-is. A null message appears as "null" through string concatenation.
            val showToast = message != null && message.startsWith("Bad language pair:")
            val toast = if (showToast) Toast.makeText(
                this@ConversationsActivity,
                "Source and target languages should not be same",
                Toast.LENGTH_SHORT
            ) else Toast.makeText(this@ConversationsActivity, "" + message, Toast.LENGTH_SHORT)
            toast.show()
        }

        /**
         * Joins the result texts in order, so "Hola" and " mundo" give "Hola mundo". The first two
         * fields get display names from getLanguageName, in source-then-target order on both
         * sides.
         */
        override fun onResultsLoaded(resultList: List<TranslationResult>?) {
            try {
                var translatedText = ""
                resultList!!.let {
                    for (item in it) {
                        translatedText += item.text
                    }
                    val uuid = UUID.randomUUID().toString()

                    val chatMessage = ChatMessage(
                        viewModel.getLanguageName(sourceLanguageCode).toString(),
                        viewModel.getLanguageName(targetLanguageCode).toString(),
                        pendingMessage!!.inputStr,
                        translatedText
                    )

                    chatMessage.createdAt = pendingMessage!!.createdAt
                    chatMessage.isInSync = isSource
                    chatMessage.isMe = isSource
                    chatMessage.uuid = uuid
                    // Every message of this visit shares conversationKey.
                    chatMessage.key = conversationKey
                    // Speaks the output language: target when the source side spoke, and source
                    // otherwise.
                    chatMessage.lanToSpeak = if (isSource) targetLanguageCode else sourceLanguageCode

                    // The message is added, then AssignUuidAction runs on the repository in the
                    // background, and the output is spoken last.
                    addMessageAndScroll(chatMessage)
                    viewModel.repository.let { repository ->
                        repository.doAsync(null, AssignUuidAction(repository, chatMessage))
                    }
                    viewModel.speakText(chatMessage.lanToSpeak, chatMessage.outputStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
