/*
 * Runs the app's main translation screen. It sends the text in tvOrigionalText, in the language
 * pair sourceLangCode/targetLangCode, to the view model's repository with a
 * MainTranslationCallback. Child screens (editor, OCR, history, favorites, speech, language
 * pickers) are started with request codes, and onActivityResult writes their results back into the
 * views. The pair is persisted in TinyDB under source_language_code and target_language_code and
 * re-read in every onResume, so any change kept only in the fields is overwritten on the next
 * resume. onCreate loads the interstitial and native ads, routes clicks to onClick and builds the
 * drawer and five custom tabs; back press goes through the shared LoadingDialog holder.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.notifications.firebase.services.MessagingService
import com.obmetra.all.language.translator.easy.R

import app.translate.sync.dao.TranslationRecord
import app.chat.ui.api.request.TranslationRequest
import app.ads.ui.ExitDialogFragment
import app.ads.ui.LoadingDialog
import app.ads.ui.NativeAdLoader
import app.chat.saved.MainAdLoadListener
import app.chat.saved.MainNativeAdListener
import app.chat.saved.MainNavigationListener
import app.chat.saved.MainTabSelectedListener
import app.chat.saved.MainTranslationCallback
import app.viewmodel.TranslationViewModel
import app.storage.local.prefs.TinyDB

import app.language.translator.core.ads.showAd
import app.language.translator.core.util.copyToClipboard
import org.jetbrains.anko.browse

import kotlinx.android.synthetic.main.activity_main2.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One onClick serves every view registered in onCreate, dispatching on the view id.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The JVM name is changed so the generated getter does not clash with the explicit
     * getViewModel() below, which would have the same JVM signature.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: TranslationViewModel by viewModel()
    /**
     * These defaults equal the TinyDB fallbacks in onResume; both fields are replaced there on
     * every resume.
     */
    var sourceLangCode = "en"
    var targetLangCode = "es"
    @JvmField
    var nativeAd: UnifiedNativeAd? = null
    /**
     * Request codes 100 to 106 pick the branch in onActivityResult, so each must stay distinct.
     */
    val speechRequestCode = 100
    val editorRequestCode = 101
    val sourceLangRequestCode = 102
    val targetLangRequestCode = 103
    @JvmField
    val ocrRequestCode = 104
    @JvmField
    val historyRequestCode = 105
    @JvmField
    val favoriteRequestCode = 106
    /**
     * Same object as NativeAdLoader.interstitialAd once onCreate has run; stays null if creating
     * the ad threw.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Counts translate presses between interstitial attempts; onClick resets it to 0 on the third
     * press.
     */
    private var clickCount:Int = 0

    /**
     * Does nothing when the source text is empty; the trim predicate drops leading and trailing
     * characters with codes up to the space, control characters included.
     */
    private fun translateText() {
        if (tvOrigionalText.text.toString().isNotEmpty()) {
            // The progress bar is hidden here only on the no-network path; on the network path
            // this method leaves it visible.
            pbTranslating.visibility = View.VISIBLE
            val request = TranslationRequest(tvOrigionalText.text.toString()
                .trim { it <= ' ' }, false, sourceLangCode, targetLangCode)

            // A null active network is the only case treated as offline; a connected network
            // without working internet still reaches the repository.
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            //should check null because in airplane mode it will be null
            if (netInfo == null) {
                Toast.makeText(this@MainActivity, "Turn on Internet Connection", Toast.LENGTH_SHORT).show()
                pbTranslating.visibility = View.GONE
            } else {
                request.apply {
                    // Stripping characters first can leave double spaces, which the next line
                    // collapses: "a # b?" becomes "a  b", then "a b".
                    this.encodedTxt = encodedTxt.replace("[|?*#<]".toRegex(), "")
                    this.encodedTxt = encodedTxt.replace("\\s+".toRegex(), " ")
                }
                // The result goes to a MainTranslationCallback holding this activity, not back to
                // this method.
                viewModel.repository.translate(request,true, MainTranslationCallback(this))
            }
        }
    }
    /**
     * Index 0 and 3 only dismiss the dialog; 1 and 2 dismiss it and leave the activity. Any other
     * index throws. The indices match the buttons in onBackPressed: 0 is cancel and 1 is exit in
     * the yes/no dialog, 2 is yes and 3 is no in the rating dialog.
     */
    class ExitDialogClickListener(private val index: Int, private val host: MainActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> host.loadingDialog().dismiss()
                1->{
                    host.loadingDialog().dismiss()
                    // exitApp calls the superclass back handling directly, so the dialog is not
                    // opened again by the override below.
                    host.exitApp()
                }
                2->{
                    host.loadingDialog().dismiss()
                    host.exitApp()
                }
                3 -> host.loadingDialog().dismiss()
                else -> throw NullPointerException()
            }
        }

    }

    // Binds the shared exit dialog holder to this activity, creating it on first use
    private fun loadingDialog(): LoadingDialog {
        // The holder is static, so the activity is rebound on each call and always points at the
        // current instance rather than a destroyed one.
        LoadingDialog.activity = this
        // One LoadingDialog is created on first use and reused for every later exit dialog.
        var dialog = LoadingDialog.instance
        if (dialog == null) {
            dialog = LoadingDialog()
            LoadingDialog.instance = dialog
        }
        return dialog
    }

    /**
     * Plain lookup on each call; returns null when the id is not in the current layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    // The view model for the Java listeners and the exit dialog.
    fun getViewModel(): TranslationViewModel = viewModel

    /**
     * What MainAdLoadListener keeps: the activity whose drawer shows the loaded ad.
     */
    class NativeAdHolder(@JvmField val activity: MainActivity)

    /**
     * Does nothing when the drawer is already closed.
     */
    fun closeDrawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

        }
    }

    /**
     * Skips this class's onBackPressed override, which would otherwise show the exit dialog again
     * instead of leaving.
     */
    private fun exitApp() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Returned text replaces the source text whatever the result code; translation only
            // follows RESULT_OK.
            editorRequestCode->{
                val resultText = data?.getStringExtra("textToTranslate");
                if (resultText != null) {
                    tvOrigionalText.text=resultText;
                    ivClearText.visibility = View.VISIBLE

                }
                if (resultCode == RESULT_OK) {
                    // The editor keeps its source pick in TinyDB; onResume would read it too late.
                    sourceLangCode = TinyDB.getInstance(this).getString("source_language_code", sourceLangCode)
                    translateText()
                }
            }
            ocrRequestCode->{
                // A cancelled OCR screen also lands in the else branch and shows the toast.
                if (resultCode == RESULT_OK && data != null) {
                    val result = data.getStringExtra("textToTranslate")
                    tvOrigionalText.text = result
                    ivClearText.visibility = View.VISIBLE
                     } else {
                    Toast.makeText(this,"No text detected!",Toast.LENGTH_SHORT).show()
                }
            }
            historyRequestCode->{
                if (resultCode == RESULT_OK && data != null) {
                    // A missing record leaves onActivityResult with no toast and no view change.
                    val history = data.getParcelableExtra<TranslationRecord>("translation_history")?:return
                    tvOrigionalText.text = history.inputStr
                    tvResultText.text = history.outputStr
                    // Only TinyDB is written here, not sourceLangCode and targetLangCode; the
                    // onResume that follows this result reads them back, so the fields catch up
                    // then.
                    TinyDB.getInstance(this).putString("source_language_code",history.sourceLanCode)
                    TinyDB.getInstance(this).putString("target_language_code",history.destLanCode)
                    tvSourceLanguage.text = history.inputLanguage
                    tvDestLanguage.text = history.outputLanguage
                    ivClearText.visibility = View.VISIBLE
                    clResultText.visibility = View.VISIBLE
                }
                else{
                    Toast.makeText(this@MainActivity,"No translation found!",Toast.LENGTH_SHORT).show()
                }
            }
            speechRequestCode->{
                if (resultCode == RESULT_OK && data != null) {
                    val res = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (res != null) {
                        // The first recognized phrase is appended to the existing text, so
                        // repeated dictation builds up one input.
                        tvOrigionalText.append(res[0])
                        ivClearText.visibility = View.VISIBLE
                    }
                }
            }
            // Handled exactly like a history result, including the TinyDB write that onResume
            // reads back.
            favoriteRequestCode->{
                if (resultCode == RESULT_OK && data != null) {
                    val history = data.getParcelableExtra<TranslationRecord>("translation_history")?:return
                    tvOrigionalText.text = history.inputStr
                    tvResultText.text = history.outputStr
                    TinyDB.getInstance(this).putString("source_language_code",history.sourceLanCode)
                    TinyDB.getInstance(this).putString("target_language_code",history.destLanCode)
                    tvSourceLanguage.text = history.inputLanguage
                    tvDestLanguage.text = history.outputLanguage
                    ivClearText.visibility = View.VISIBLE
                    clResultText.visibility = View.VISIBLE
                }
                else{
                    Toast.makeText(this@MainActivity,"No translation found!",Toast.LENGTH_SHORT).show()
                }
            }
            sourceLangRequestCode->{
                if (resultCode == RESULT_OK && data != null) {
                    // The extra key must match the one the language picker sets, spelling
                    // included.
                    val code = data.getStringExtra("lnguage_code")
                    if (code != null) {
                        // Picking a source language does not retranslate; picking a target
                        // language below does.
                        sourceLangCode = code
                        tvSourceLanguage.text = viewModel.getLanguageName(sourceLangCode)
                        TinyDB.getInstance(this).putString("source_language_code",code)
                    }
                }
            }
            targetLangRequestCode->{
                if (resultCode == RESULT_OK && data != null) {
                    val code = data.getStringExtra("lnguage_code")
                    if (code != null) {
                        targetLangCode = code
                        tvDestLanguage.text = viewModel.getLanguageName(targetLangCode)
                        TinyDB.getInstance(this).putString("target_language_code",code)
                        translateText()
                    }
                }
            }
        }
    }

    /**
     * Three outcomes: an open drawer just closes, a user who has rated gets a plain exit prompt,
     * anyone else gets the dialog with a rating bar.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
            //Users who already rated get the exit dialog without the rating bar
        else if (viewModel.repository.tinyDB.getBoolean("user_rating", false)) {
            // A native ad held by the view model selects the bottom sheet, which gets an empty
            // argument bundle; without one, a yes/no layout uses listener indices 0 and 1.
            if (viewModel.nativeAd != null) {
                val args = Bundle()
                val fragment = ExitDialogFragment()
                fragment.arguments = args
                fragment.show(supportFragmentManager, "bottom_sheet")
            } else {
                val customView:View = layoutInflater.inflate(R.layout.exit_dialog_only_yes_no_buttons, null)
                customView.findViewById<View>(R.id.btnCancel).setOnClickListener(ExitDialogClickListener(0,this))
                customView.findViewById<View>(R.id.btnExit).setOnClickListener(ExitDialogClickListener(1,this))
                // When createDialog returns null the method ends and nothing is shown.
                this.loadingDialog().createDialog(customView, true) ?: return
                LoadingDialog.dialog?.show()
            }
        }
        else {
            val customView:View = layoutInflater.inflate(R.layout.item_exit_dialog, null, false)
            // Any rating change sets user_rating, so the next back press skips this dialog. A
            // rating of 2.5 only shows the thank-you toast; 3.0 or more opens the app's store page
            // for this package name and dismisses the dialog.
            customView.findViewById<RatingBar>(R.id.rating_bar).onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, _: Float, _: Boolean ->
                    if (ratingBar.rating < 3) {
                        Toast.makeText(this@MainActivity, "Thank you for rating", Toast.LENGTH_SHORT).show()
                    } else {
                        browse("https://play.google.com/store/apps/details?id=" + this.packageName)
                        loadingDialog().dismiss()
                    }
                    viewModel.repository.tinyDB.putBoolean("user_rating", true)
                }
            // Indices 2 and 3 select the yes and no behaviour in ExitDialogClickListener.
            customView.findViewById<Button>(R.id.btn_yes).setOnClickListener(ExitDialogClickListener(2,this))
            customView.findViewById<Button>(R.id.btn_no).setOnClickListener(ExitDialogClickListener(3,this))
            this.loadingDialog().createDialog(customView, true) ?: return
            LoadingDialog.dialog?.show()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTranslate -> {
                // The count rises even when the text is empty. Presses one and two translate at
                // once; on press three the count resets to 0 and, with a loaded interstitial,
                // translation waits until the ad is closed.
                clickCount++
                if (tvOrigionalText.text.toString().length==0){
                    Toast.makeText(this,"Enter text to translate!",Toast.LENGTH_SHORT).show()
                }
                else {
                    if (clickCount > 2) {
                        clickCount = 0
                        if (interstitialAd?.isLoaded == true) {
                            interstitialAd?.show()
                            // The listener is replaced on each showing; on close it requests the
                            // next ad and then runs the translation this press asked for.
                            interstitialAd?.adListener = object : AdListener() {
                                override fun onAdClosed() {
                                    // Load the next ad once this one is closed
                                    interstitialAd?.loadAd(AdRequest.Builder().build())
                                    translateText()
                                }
                            }
                        } else {
                            // With no loaded ad the third press translates at once, and the
                            // counter is already back at 0.
                            translateText()
                        }
                    } else {
                        translateText()
                    }
                }
            }

            R.id.btnSpeak -> {
                startSpeechRecognition(sourceLangCode)
            }

            R.id.tvOrigionalText -> {
                val editIntent = Intent(this@MainActivity, TextEditorActivity::class.java)
                editIntent.putExtra("source_language_code", sourceLangCode)
                editIntent.putExtra("textToEdit", tvOrigionalText.text.toString())
                // The editor gets the current text and source code; its result comes back in the
                // editorRequestCode branch.
                startActivityForResult(editIntent, editorRequestCode);
            }

            R.id.tvSourceLanguage -> {
                val sourceIntent = Intent(this@MainActivity,
                    LanguageSelectionActivity::class.java)
                sourceIntent.putExtra("source_language_code", sourceLangCode)
                startActivityForResult(sourceIntent, sourceLangRequestCode)
            }

            R.id.tvDestLanguage -> {
                val destIntent = Intent(this@MainActivity,
                    LanguageSelectionActivity::class.java)
                // The target picker receives the current target code under the same key the source
                // picker uses.
                destIntent.putExtra("source_language_code", targetLangCode)
                startActivityForResult(destIntent, targetLangRequestCode)
            }

            R.id.btnSwitchLanguage -> {
                // The swap below runs right after showAd is called and does not wait for it.
                showAd(btnSwitchLanguage, NoOpAdCallback)
                // The swapped pair is kept in TinyDB, as a picked language is, so onResume keeps it.
                val temp: String = sourceLangCode
                sourceLangCode = targetLangCode
                targetLangCode = temp
                TinyDB.getInstance(this).putString("source_language_code",sourceLangCode)
                TinyDB.getInstance(this).putString("target_language_code",targetLangCode)
                tvSourceLanguage.text = viewModel.getLanguageName(sourceLangCode)
                tvDestLanguage.text = viewModel.getLanguageName(targetLangCode)
            }

            R.id.ibInputPronunciate -> {
                if (!TextUtils.isEmpty(tvOrigionalText.text)) {
                    // Only the source text is spoken, in the source language; empty text is
                    // skipped.
                    viewModel.speakText(sourceLangCode, tvOrigionalText.text.toString()
                    )
                }
            }

            R.id.ibOTPronunciate -> {
                if (!TextUtils.isEmpty(tvResultText.text)) {
                    viewModel.speakText(
                        targetLangCode,
                        tvResultText.text.toString()
                    )
                }
            }

            // Any exception from the copy is printed and no toast is shown.
            R.id.ibCopy -> try {
                if (!TextUtils.isEmpty(tvResultText.text)) {
                    copyToClipboard(tvResultText.text.toString())
                    Toast.makeText(this@MainActivity, "Text copied", Toast.LENGTH_SHORT).show()
                } else
                    Toast.makeText(this@MainActivity, "No text copied", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.ibFullScreen->{
                val intent = Intent(this@MainActivity, FullscreenActivity::class.java);
                intent.putExtra("textToEdit", tvResultText.text.toString())
                startActivity(intent)
            }
            R.id.ibMic -> {
                startSpeechRecognition(sourceLangCode)
            }

            // The keyboard is toggled only while the input method is accepting text, then the
            // input is cleared and the result container hidden.
            R.id.btnCancel -> {
                if (!isFinishing) {
                    val inputMethodManager = getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    if (inputMethodManager.isAcceptingText) {
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED or InputMethodManager.SHOW_IMPLICIT, 0)
                    }
                }
                tvOrigionalText.text = ""
                ivClearText.visibility = View.GONE
                ivClearText.visibility = View.GONE
                clResultContainer.visibility = View.GONE
            }

            // Unlike btnCancel, this hides clResultText rather than clResultContainer and leaves
            // the keyboard alone.
            R.id.ivClearText -> {
                tvOrigionalText.text = ""
                ivClearText.visibility = View.GONE
                clResultText.visibility = View.GONE
            }

            R.id.btnSearch -> {
            }

            // Ends this activity directly, without the exit dialog.
            R.id.btnExit -> {
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view property in this method is read.
        setContentView(R.layout.activity_main2)
        MessagingService.registerAlarm()
        val adUnitId = getString(R.string.interstitial_ad_id)
        // If constructing or loading the interstitial throws, the field becomes null and every
        // later isLoaded check treats it as not ready.
        interstitialAd = try {
            val interstitial =  InterstitialAd(this@MainActivity)
            // The interstitial is also stored in NativeAdLoader.interstitialAd, so both names refer to
            // the same object.
            NativeAdLoader.interstitialAd = interstitial
            NativeAdLoader.interstitialAd?.adUnitId = adUnitId;
            NativeAdLoader.interstitialAd?.loadAd(AdRequest.Builder().build());
            NativeAdLoader.interstitialAd
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Each true value from loadAds starts one more native ad load, handled by
        // MainAdLoadListener.
        viewModel.repository.loadAds.observe(this, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                if (it as Boolean) {
                    val adUnitId = getString(R.string.native_ad_id)
                    NativeAdLoader.loadNativeAd(this@MainActivity,
                        1,
                        adUnitId,
                        0,
                        MainAdLoadListener(this@MainActivity))
                }
            }
        })
        var nativeAdUnitId = getString(R.string.native_ad_id)
        // Two more native loads start here: this one fills the ad views through populateNativeAd,
        // the next hands its ad to MainNativeAdListener.
        NativeAdLoader.loadNativeAd(this@MainActivity, 1, nativeAdUnitId, 0, object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
                populateNativeAd(this@MainActivity, nativeAd)
            }
        })
        nativeAdUnitId = getString(R.string.native_ad_id)
        NativeAdLoader.loadNativeAd(this@MainActivity, 1, nativeAdUnitId, 0, MainNativeAdListener(this@MainActivity))
        tvOrigionalText.setOnClickListener(this@MainActivity)
        ibInputPronunciate.setOnClickListener(this@MainActivity)
        findViewById<View>(R.id.ibOTPronunciate).setOnClickListener(this@MainActivity)
        ibMic.setOnClickListener(this@MainActivity);
        ivClearText.setOnClickListener(this@MainActivity);
        ibCopy.setOnClickListener(this@MainActivity)
        ibFullScreen.setOnClickListener(this@MainActivity)
        tvSourceLanguage.setOnClickListener(this@MainActivity)
        tvDestLanguage.setOnClickListener(this@MainActivity)
        btnSwitchLanguage.setOnClickListener(this@MainActivity)
        btnTranslate.setOnClickListener(this@MainActivity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), 0, 0
        )
        toggle.isDrawerIndicatorEnabled = true
        toggle.isDrawerSlideAnimationEnabled = true
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // Matches the drawer icon to the drawer's current open or closed state.
        toggle.syncState()
        //To remove the default colour of icons in drawer list items
        findViewById<NavigationView>(R.id.nav_view).itemIconTintList = null
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(MainNavigationListener(this))

        // Builds five tabs in order, at positions 0 to 4: Home, Camera, Conversation, History,
        // Favorite. Only Home keeps the layout's label colour; the rest use light_blue_200. The
        // else branch is never reached for 1 until 6.
        for (tabToMake in 1 until 6) {
            var tab: TabLayout.Tab? = null
            when (tabToMake) {
                1 -> {
                    val homeTab = layoutInflater.inflate(R.layout.item_tab, null)
                    val icon = homeTab.findViewById<ImageView>(R.id.ivTabIcon)
                    icon.setImageResource(R.drawable.ic_translate_blue24dp)
                    val tvTab = homeTab.findViewById<TextView>(R.id.tvTab)
                    tvTab.text = "Home"
                    tab = tabLayout.newTab()
                    tab.setCustomView(homeTab)
                    tabLayout?.addTab(tab)
                }
                2 -> {
                    val cameraTab = layoutInflater.inflate(R.layout.item_tab, null)
                    val icCamera = cameraTab.findViewById<ImageView>(R.id.ivTabIcon)
                    icCamera.setImageResource(R.drawable.ic_photo_camera)
                    val tvTab = cameraTab.findViewById<TextView>(R.id.tvTab)
                    tvTab.text = "Camera"
                    tvTab.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.light_blue_200))
                    tab = tabLayout.newTab()
                    tab.setCustomView(cameraTab)
                    tabLayout?.addTab(tab)
                }
                3 -> {
                    val convTab = layoutInflater.inflate(R.layout.item_tab, null)
                    val icChat = convTab.findViewById<ImageView>(R.id.ivTabIcon)
                    icChat.setImageResource(R.drawable.ic_conv_selected_29dp)
                    val tvTabChat = convTab.findViewById<TextView>(R.id.tvTab)
                    tvTabChat.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.light_blue_200))
                    tvTabChat.text = "Conversation"
                    tab = tabLayout.newTab()
                    tab.setCustomView(convTab)
                    tabLayout?.addTab(tab)
                }
                4 -> {
                    val historyTab = layoutInflater.inflate(R.layout.item_tab, null)
                    val icHistory = historyTab.findViewById<ImageView>(R.id.ivTabIcon)
                    icHistory.setImageResource(R.drawable.ic_history_blue_24dp)
                    val tvTabHistory = historyTab.findViewById<TextView>(R.id.tvTab)
                    tvTabHistory.text = "History"
                    tvTabHistory.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.light_blue_200))
                    tab = tabLayout.newTab()
                    tab.setCustomView(historyTab)
                    tabLayout?.addTab(tab)
                }
                5 -> {
                    val favTab = layoutInflater.inflate(R.layout.item_tab, null)
                    val icFav = favTab.findViewById<ImageView>(R.id.ivTabIcon)
                    icFav.setImageResource(R.drawable.ic_star_blue_24dp)
                    val tvTabFav = favTab.findViewById<TextView>(R.id.tvTab)
                    tvTabFav.text = "Favorite"
                    tvTabFav.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.light_blue_200))
                    tab = tabLayout.newTab()
                    tab.setCustomView(favTab)
                    tabLayout?.addTab(tab)
                }
                else -> {
                }
            }
        }
        // Home is selected before the listener is added, so this selection never reaches
        // MainTabSelectedListener.
        tabLayout?.selectTab(tabLayout.getTabAt(0), true)
        tabLayout?.addOnTabSelectedListener(MainTabSelectedListener(this))

    }

    companion object {

        // Static form of closeDrawer, as MainNavigationListener calls it.
        @JvmStatic
        fun closeDrawer(activity: MainActivity) {
            activity.closeDrawer()
        }

        /**
         * Returns early when the ad is null or the layout has no nativeAdview. A null icon or call
         * to action hides its view; present ones are filled in and made visible.
         */
        fun populateNativeAd(activity: MainActivity, nativeAd: UnifiedNativeAd?) {
            if (nativeAd == null || activity.findViewById<UnifiedNativeAdView>(R.id.nativeAdview) == null) return
            activity.findViewById<TextView>(R.id.tvAdTitle).text = nativeAd.headline
            if (nativeAd.icon == null) {
                activity.findViewById<ImageView>(R.id.ivAdIcon).visibility = View.GONE
            } else {
                activity.findViewById<ImageView>(R.id.ivAdIcon).visibility = View.VISIBLE
                activity.findViewById<ImageView>(R.id.ivAdIcon).setImageDrawable(nativeAd.icon.drawable)
            }
            // A null body hides its view; a present body only gets its text here.
            if (nativeAd.body == null) {
                activity.findViewById<TextView>(R.id.tvAdBody).visibility = View.GONE
            } else {
                activity.findViewById<TextView>(R.id.tvAdBody).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                activity.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.GONE
            } else {
                activity.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.VISIBLE
                activity.findViewById<Button>(R.id.btnAdCallToAction).setText(nativeAd.callToAction)
                activity.findViewById<UnifiedNativeAdView>(R.id.nativeAdview).callToActionView = activity.findViewById(R.id.btnAdCallToAction)
            }
            // Binds the ad to the container view, then shows the container; nativeAdview is also
            // looked up as FrameLayout, the class UnifiedNativeAdView extends.
            activity.findViewById<UnifiedNativeAdView>(R.id.nativeAdview).setNativeAd(nativeAd)
            activity.findViewById<FrameLayout>(R.id.nativeAdview).visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the pair on each resume, with en and es as the defaults on first launch, so a code
     * changed only in the fields is replaced by whatever TinyDB holds.
     */
    override fun onResume() {
        super.onResume()

        sourceLangCode = TinyDB.getInstance(this).getString("source_language_code", "en")
        targetLangCode = TinyDB.getInstance(this).getString("target_language_code", "es")
        tvSourceLanguage.text = viewModel.getLanguageName(sourceLangCode
        )
        tvDestLanguage.text = viewModel.getLanguageName(targetLangCode
        )
    }

    /**
     * The language code is sent as the recognizer language; the result comes back in the
     * speechRequestCode branch and is appended to the source text.
     */
    private fun startSpeechRecognition(langCode: String) {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, langCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt))
            try {
                // No activity to handle the intent raises ActivityNotFoundException, reported as
                // an unsupported language; any other failure falls to the outer catch.
                startActivityForResult(intent, speechRequestCode)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this@MainActivity,
                    "" + getString(R.string.language_is_not_supported),
                    Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this@MainActivity,
                getString(R.string.speech_not_supported),
                Toast.LENGTH_SHORT).show()
        }

    }
}
