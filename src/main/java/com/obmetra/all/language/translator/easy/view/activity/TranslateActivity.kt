/*
 * Runs a translation screen: the user types, speaks or receives text and picks source and
 * destination languages as indices into the view model's language list. translate() checks and
 * cleans the text, runs on-device language identification, then hands the request to the
 * repository. Results and errors come back through two LiveData observers registered in onCreate,
 * which fill the result panel or show a toast and hide the loading indicator. sourceLanguageIndex
 * and destLanguageIndex are the state that every handler reads. The language picker and the speech
 * recognizer return through onActivityResult, which updates that state or the input and, for
 * speech, translates right away.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.util.ActionEditText
import app.ads.ui.NativeAdLoader
import app.language.translator.core.ads.showAd
import app.translate.sync.dao.TranslationRecord
import app.chat.ui.api.request.TranslationRequest
import app.language.translator.core.util.copyToClipboard
import app.viewmodel.LanguageViewModel
import kotlinx.android.synthetic.main.activity_translation.*
import kotlinx.android.synthetic.main.activity_translation.view.ad_media
import kotlinx.android.synthetic.main.activity_translation.view.btnAdCallToAction
import kotlinx.android.synthetic.main.activity_translation.view.ivAdIcon
import kotlinx.android.synthetic.main.activity_translation.view.tvAdTitle
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

/**
 * Handles every button click itself through onClick, which dispatches on the view id of each
 * listener registered at the end of onCreate.
 */
class TranslateActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Resolved lazily through Koin; its repository holds the result and error LiveData, the
     * language list, and the save and translate calls used below.
     */
    private val viewModel: LanguageViewModel by viewModel()
    /**
     * Indices into viewModel.repository.languages, starting at 0 and 73 until a history record,
     * the picker or the swap button changes them; speech input, speaking, saving and every request
     * read them.
     */
    var sourceLanguageIndex = 0
    var destLanguageIndex = 73
    /**
     * Set by the TextWatcher before each edit and checked first in translate(), which refuses to
     * translate while it is true.
     */
    var limitExceeded = false
    /**
     * Request code for the speech recognizer; onActivityResult matches it alongside the picker
     * codes 1 and 2.
     */
    private val speechRequestCode = 100
    /**
     * Used both as the InputFilter cap on the input and as the threshold for limitExceeded.
     */
    private var maxTextLength = 6000
    /**
     * Passed to repository.translate on every request; nothing in this class reassigns it.
     */
    private var resultCached = true

    /**
     * The observers are attached before any intent extra is applied, and all click listeners are
     * set last, after the views have their starting state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set to white with dark icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) so the
        // icons stay visible; this is done before super.onCreate and setContentView.
        window?.apply {
            statusBarColor = ContextCompat.getColor(this@TranslateActivity, R.color.white)
        }
        window?.decorView?.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_translation)

        // Each translation result fills the panel, copies the current input field (not the request
        // text) into tvOrigionalText, hides the loader and shows the result container.
        viewModel.repository.translationResult.observe(this, Observer {
            val result = it
            tvTranslatedResult.text = result.text
            tvOrigionalText.text = findViewById<ActionEditText>(R.id.etTranslate).text.toString()
            translateLoading.visibility = View.GONE
            clResultContainer.visibility = View.VISIBLE
            tvTranslatedResult.visibility = View.VISIBLE
            // The search button is hidden after a 500 ms delay rather than at once; Handler()
            // binds to this thread's looper, so the lambda runs on the UI thread.
            Handler().postDelayed({
                btnSearch.visibility = View.GONE
            }, 500)

            // The icon follows result.isFavorite: red when the record is a favorite, outlined
            // otherwise.
            if (result.isFavorite) {
                findViewById<ImageView>(R.id.ibOTFavorite).setImageResource(R.drawable.ic_favorite_red)
            } else {
                findViewById<ImageView>(R.id.ibOTFavorite).setImageResource(R.drawable.ic_favorite)
            }


        })

        // Errors surface as a short toast, and only the loader is hidden, so the result container
        // stays hidden as translate() left it.
        viewModel.repository.errorMessage.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            translateLoading.visibility = View.GONE
        })


        val nativeAdId = getString(R.string.native_ad_id)

        // The callback passes the loaded ad, which may be null, to showNativeAd.
        NativeAdLoader.loadNativeAd(this, 1, nativeAdId, 0) { nativeAd ->
            showNativeAd(nativeAd)
        }

        // These labels show the default indices and are replaced below if a history record
        // arrives.
        tvSourceLanguage.text = viewModel.getName(sourceLanguageIndex)
        tvDestLanguage.text = viewModel.getName(destLanguageIndex)

        // LengthFilter truncates typed or pasted text to maxTextLength characters; for example,
        // pasting 6010 characters into an empty field keeps the first 6000.
        etTranslate?.apply {
            val fArray = arrayOfNulls<InputFilter>(1)
            val maxLength =
                maxTextLength // programmatically set the length you're interested in
            fArray[0] = InputFilter.LengthFilter(maxLength)
            filters = fArray
        }
        etTranslate?.apply {
            addTextChangedListener(object : TextWatcher {
                // The cancel and search buttons appear only while there is text; clearing the
                // field hides both.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        btnCancel.visibility = View.GONE
                        btnSearch.visibility = View.GONE
                    } else {
                        btnCancel.visibility = View.VISIBLE
                        btnSearch.visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // start + after is the length up to the end of the incoming text. With
                    // maxTextLength 6000, typing 10 characters at position 5990 gives 6000 and
                    // sets the flag, while typing at position 100 clears it.
                    limitExceeded = (start + after) >= maxTextLength
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

            })
        }
        findViewById<ActionEditText>(R.id.etTranslate)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // The keyboard's search action translates; any other action returns false so the
                // default handling runs.
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        translate()
                        return true
                    }
                    return false
                }
            })

        findViewById<ActionEditText>(R.id.etTranslate)
            .onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                btnCancel.visibility = View.VISIBLE
                btnSearch.visibility = View.VISIBLE
                findViewById<ActionEditText>(R.id.etTranslate)
                    .setTextColor(ContextCompat.getColor(this, R.color.black))
                etTranslate.isSingleLine = false
                findViewById<ActionEditText>(R.id.etTranslate).text?.let {
                    findViewById<ActionEditText>(R.id.etTranslate).setSelection(
                        it.length
                    )
                }
            } else {
                btnSearch.visibility = View.GONE
                findViewById<ActionEditText>(R.id.etTranslate)
                    .setTextColor(ContextCompat.getColor(this, R.color.grey_400))
                etTranslate.isSingleLine = true

            }
        }

        // History case: a TranslationRecord extra restores both languages by code and shows its
        // stored input and output without sending a new request.
        if (intent != null) {
            val translationRecord: TranslationRecord? =
                intent?.getParcelableExtra("translation")
            if (translationRecord != null) {
                // indexOfCode turns the stored codes back into list indices, which every later
                // handler uses.
                sourceLanguageIndex = viewModel.indexOfCode(translationRecord.sourceLanCode)
                destLanguageIndex = viewModel.indexOfCode(translationRecord.destLanCode)
                tvSourceLanguage.text = viewModel.getName(sourceLanguageIndex)
                tvDestLanguage.text = viewModel.getName(destLanguageIndex)

                findViewById<ActionEditText>(R.id.etTranslate).setText(translationRecord.inputStr)
                tvOrigionalText.text = translationRecord.inputStr
                tvTranslatedResult.text = translationRecord.outputStr
                clResultContainer.visibility = View.VISIBLE
                btnSearch.visibility = View.GONE

                // The grey single-line styling matches the unfocused look set by the focus
                // listener.
                findViewById<ActionEditText>(R.id.etTranslate).setTextColor(
                    ContextCompat.getColor(this, R.color.grey_400)
                )
                etTranslate.isSingleLine = true
            }
            // The text passed under translation_ocr is only placed in the field and focused, which
            // runs the focus listener; the user still has to start the translation.
            val translationOCR = intent?.getStringExtra("translation_ocr")
            if (translationOCR != null) {
                findViewById<ActionEditText>(R.id.etTranslate).setText(translationOCR)
                findViewById<ActionEditText>(R.id.etTranslate).requestFocus()
            }
        }


        // Every button routes to onClick below.
        ibCopy.setOnClickListener(this)
        ibPronunciate.setOnClickListener(this)
        ibOTPronunciate.setOnClickListener(this)
        ibOTFavorite.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnSearch.setOnClickListener(this)
        tvSourceLanguage.setOnClickListener(this)
        tvDestLanguage.setOnClickListener(this)
        btnSwitchLanguage.setOnClickListener(this)
        btnExit.setOnClickListener(this)
        btnSpeak.setOnClickListener(this)


    }

    /**
     * A null ad does nothing. Assets are bound to nativeAdviewBottom before setNativeAd, and the
     * view is shown 300 ms later.
     */
    private fun showNativeAd(nativeAd: UnifiedNativeAd?) {
        nativeAd?.let {
            nativeAdviewBottom.tvAdTitle.text = it.headline
            nativeAdviewBottom.mediaView = nativeAdviewBottom.ad_media
            // Images added to the media view keep their aspect ratio through adjustViewBounds.
            nativeAdviewBottom.mediaView.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    if (child is ImageView) {
                        child.adjustViewBounds = true
                    }
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })
            // The icon, body and call to action are optional in the ad; each missing one is hidden
            // instead of being left empty.
            if (it.icon == null) {
                nativeAdviewBottom.ivAdIcon.visibility = View.GONE
            } else {
                nativeAdviewBottom.ivAdIcon.visibility = View.VISIBLE
                nativeAdviewBottom.ivAdIcon.setImageDrawable(it.icon.drawable)
            }
            if (it.body != null) {
                tvAdBody.text = it.body
            } else {
                tvAdBody.visibility = View.GONE
            }
            if (it.callToAction == null) {
                nativeAdviewBottom.btnAdCallToAction.visibility = View.GONE
            } else {
                nativeAdviewBottom.btnAdCallToAction.visibility = View.VISIBLE
                nativeAdviewBottom.btnAdCallToAction.text = it.callToAction
                nativeAdviewBottom.callToActionView = nativeAdviewBottom.btnAdCallToAction
            }
            // This is called after mediaView and callToActionView are assigned, as the Mobile Ads
            // SDK expects assets to be registered before the ad is set.
            nativeAdviewBottom.setNativeAd(it)
            Handler().postDelayed({
                nativeAdviewBottom.visibility = View.VISIBLE
            }, 300)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSpeak -> {
                // Recognition uses the locale of the current source language.
                val languageCode = viewModel.repository.languages.get()[sourceLanguageIndex].locale
                try {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt)
                    )

                    // Start the intent for a result, and pass in our request code
                    try {
                        // ActivityNotFoundException here means no activity handles the recognizer
                        // intent; any other exception while building or starting it falls to the
                        // outer catch.
                        startActivityForResult(intent, speechRequestCode)
                    } catch (exception: ActivityNotFoundException) {
                        Toast.makeText(
                            this, "" + getString(R.string.language_is_not_supported),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Both picker launches send the two current indices and a flag naming the side being
            // chosen; request code 1 is the source and 2 the destination, matched in
            // onActivityResult.
            R.id.tvSourceLanguage -> {
                val languagePicker = Intent(this, LanguageSelectionActivity::class.java).apply {
                    putExtra("sPos", sourceLanguageIndex)
                    putExtra("dPos", destLanguageIndex)
                    putExtra("isIntnetForSourceLanguage", true)
                }
                startActivityForResult(languagePicker, 1)
            }
            R.id.tvDestLanguage -> {
                val languagePicker = Intent(this, LanguageSelectionActivity::class.java).apply {
                    putExtra("sPos", sourceLanguageIndex)
                    putExtra("dPos", destLanguageIndex)
                    putExtra("isIntnetForSourceLanguage", false)
                }
                startActivityForResult(languagePicker, 2)
            }
            R.id.btnSwitchLanguage -> {
                // showAd gets a callback that does nothing on dismiss, so the swap below does not
                // wait for it.
                showAd(btnSwitchLanguage, NoOpAdCallback)
                // Swaps the two indices without a temporary: with source 0 and destination 73,
                // source becomes 0 + 73 = 73, destination 73 - 73 = 0, then source 73 - 0 = 73.
                sourceLanguageIndex += destLanguageIndex
                destLanguageIndex = sourceLanguageIndex - destLanguageIndex
                sourceLanguageIndex -= destLanguageIndex

                tvSourceLanguage.text = viewModel.getName(sourceLanguageIndex)
                tvDestLanguage.text = viewModel.getName(destLanguageIndex)

                // The input and result texts swap too, so the old translation becomes the new
                // input; setText also fires the TextWatcher, which shows or hides the buttons.
                val newEditString = findViewById<ActionEditText>(R.id.etTranslate).text.toString()
                findViewById<ActionEditText>(R.id.etTranslate).setText(tvTranslatedResult.text)
                tvOrigionalText.text = tvTranslatedResult.text
                tvTranslatedResult.text = newEditString
            }
            R.id.btnCancel -> {
                val inputMethodManager: InputMethodManager
                // The keyboard is hidden only while the activity is not finishing and an editor
                // has it open.
                if (!isFinishing) {
                    inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isAcceptingText) {
                        inputMethodManager.toggleSoftInput(
                            InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS,
                            0
                        )
                    }
                }
                // Clearing the text fires afterTextChanged with an empty Editable, which already
                // hides both buttons; the result container is hidden here as well.
                findViewById<ActionEditText>(R.id.etTranslate).text?.clear()
                btnCancel.visibility = View.GONE
                btnSearch.visibility = View.GONE
                clResultContainer.visibility = View.GONE
            }
            R.id.btnSearch -> translate()
            R.id.ibPronunciate -> {
                // Nothing is spoken before a translation exists; getCode must not return null for
                // the destination index, or the !! throws.
                if (tvTranslatedResult.text.isEmpty()) {
                    return
                }
                viewModel.speakText(
                    viewModel.getCode(destLanguageIndex)!!,
                    tvTranslatedResult.text.toString()
                )
            }
            R.id.ibOTPronunciate -> {
                // only spoken once a translation is shown
                if (tvTranslatedResult.text.isEmpty()) {
                    return
                }
                // Speaks the original text in the source language; the same non-null rule for
                // getCode applies.
                viewModel.speakText(
                    viewModel.getCode(sourceLanguageIndex)!!,
                    tvOrigionalText.text.toString()
                )
            }
            R.id.ibOTFavorite -> {
                // The red icon is set before saving, and the record takes the live input field,
                // which may differ from tvOrigionalText if the user edited it after translating.
                findViewById<ImageView>(R.id.ibOTFavorite).setImageResource(R.drawable.ic_favorite_red)
                val translationRecord = TranslationRecord()
                translationRecord.inputStr = findViewById<ActionEditText>(R.id.etTranslate).text.toString()
                translationRecord.outputStr = tvTranslatedResult.text.toString()
                translationRecord.isFavorite = true
                // Names in inputLanguage/outputLanguage and codes in sourceLanCode/destLanCode, as
                // history records have them: Main shows the names and stores the codes.
                translationRecord.inputLanguage = viewModel.getName(sourceLanguageIndex)
                translationRecord.outputLanguage = viewModel.getName(destLanguageIndex)
                translationRecord.sourceLanCode = viewModel.getCode(sourceLanguageIndex)
                translationRecord.destLanCode = viewModel.getCode(destLanguageIndex)
                translationRecord.isChecked = false

                // Each tap builds and saves a fresh record from the current state, so two taps
                // call saveTranslation twice.
                viewModel.repository.saveTranslation(translationRecord)
            }
            R.id.ibCopy ->
                try {
                    // An empty result shows a toast and returns from onClick; exceptions from the
                    // clipboard helper are only printed.
                    if (tvTranslatedResult.text.isEmpty()) {
                        Toast.makeText(this, "No text copied", Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        copyToClipboard(tvTranslatedResult.text.toString())
                        Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            R.id.btnExit -> {
                finish()
            }
        }
    }

    /**
     * The steps run in this order: hide the keyboard, show the loader and hide search and result,
     * run three input checks and a connectivity check, clean the text, then identify the language.
     * Every early return hides the loader again.
     */
    private fun translate() {

        val inputMethodManager: InputMethodManager
        if (!isFinishing) {
            inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isAcceptingText) {
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS,
                    0
                )
            }
        }

        translateLoading.visibility = View.VISIBLE
        btnSearch.visibility = View.GONE
        clResultContainer.visibility = View.GONE
        // limitExceeded comes from the TextWatcher's last edit, not from the current length.
        if (limitExceeded) {
            Toast.makeText(
                this,
                "Limit exceeded .Maximum text should be less than 6000",
                Toast.LENGTH_SHORT
            )
                .show()
            translateLoading.visibility = View.GONE
            return
        }
        // The text is checked twice: first for an empty field, then after trimming every character
        // up to and including the space character.
        if (TextUtils.isEmpty(findViewById<ActionEditText>(R.id.etTranslate)?.text.toString())) {
            Toast.makeText(this, "Enter  language to translate", Toast.LENGTH_SHORT).show()
            translateLoading.visibility = View.GONE
            return
        }


        // Input made only of spaces or newlines, such as "  \n ", trims to empty and is rejected
        // with a different message.
        val editText = findViewById<ActionEditText>(R.id.etTranslate)?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(editText)) {
            Toast.makeText(this, "translating field should not be empty", Toast.LENGTH_SHORT).show()
            translateLoading.visibility = View.GONE
            return
        }

        // The request carries the trimmed text and the codes of the selected source and
        // destination languages.
        val translationRequest =
            TranslationRequest(editText, false, viewModel.getCode(sourceLanguageIndex), viewModel.getCode(destLanguageIndex))


        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active; a connected network without working
        // Internet still passes this check.
        if (connectivityManager.activeNetworkInfo == null) {
            Toast.makeText(
                this,
                "Turn on Internet Connection",
                Toast.LENGTH_SHORT
            )
                .show()
            translateLoading.visibility = View.GONE
            return
        }

        // Strips the characters | ? * # < and collapses every whitespace run into one space; for
        // example, "a?? b\n\nc" becomes "a b c".
        val textToConcat = translationRequest.encodedTxt
        val patternSpecial = Pattern.compile("[|?*#<]")
        val removedSpecialChars = patternSpecial.matcher(textToConcat).replaceAll("")
        val patternLongSpace = Pattern.compile("\\s+")
        val removedLongSpaces = patternLongSpace.matcher(removedSpecialChars).replaceAll(" ")

        translationRequest.encodedTxt = removedLongSpaces

        // On-device language identification runs on the cleaned text; both the success and failure
        // listeners call requestTranslation, so the request is sent once either way.
        val languageIdentification = FirebaseNaturalLanguage.getInstance().languageIdentification


        languageIdentification.identifyLanguage(translationRequest.encodedTxt).addOnSuccessListener { languageCode: String ->
            // keeps the chosen source language when the detected code ("und" when nothing is
            // identified) is not in the list
            val repository = viewModel.repository
            var languageIndex = sourceLanguageIndex
            // A linear search finds the first language whose code equals the detected code. Only
            // the label changes; sourceLanguageIndex and the request keep the selected codes.
            for (i in 0 until repository.languages.get().size) {
                if (languageCode == repository.languages.get()[i].code) {
                    languageIndex = i
                    break
                }
            }
            tvSourceLanguage.text = viewModel.getName(languageIndex)
            requestTranslation(translationRequest)
        }.addOnFailureListener {
            requestTranslation(translationRequest)
        }

    }

    /**
     * The lambda given to repository.translate hides the loader when the repository invokes it;
     * the translated text itself arrives through the translationResult observer set up in
     * onCreate.
     */
    private fun requestTranslation(request: TranslationRequest) {
        viewModel.repository.translate(request, resultCached) {
            translateLoading.visibility = View.GONE
        }
    }

    /** The lookup TranslateResultCallback and NativeAdViewShower use for this screen's views. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Results are matched by request code: 1 and 2 from the language picker, speechRequestCode
     * from the recognizer. A missing lnguage_code extra returns without any change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val languageCode = data.getStringExtra("lnguage_code") ?: return
                    sourceLanguageIndex = viewModel.indexOfCode(languageCode)
                    tvSourceLanguage.text = viewModel.getName(sourceLanguageIndex)
                }
            }
            2 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val languageCode = data.getStringExtra("lnguage_code") ?: return
                    destLanguageIndex = viewModel.indexOfCode(languageCode)
                    tvDestLanguage.text = viewModel.getName(destLanguageIndex)
                }
            }
            // The first recognizer alternative replaces the input and is translated at once; the
            // list must be non-null and non-empty because of !! and [0].
            speechRequestCode -> if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                findViewById<ActionEditText>(R.id.etTranslate).setText(result!![0])
                translate()
            }
        }
    }

}
