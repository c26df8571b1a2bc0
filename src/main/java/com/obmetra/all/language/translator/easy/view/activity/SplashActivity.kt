/*
 * Runs the app's splash screen: on first launch it shows the terms text and a start button,
 * otherwise the loading text. After a fixed delay it either shows a loaded interstitial or opens
 * MainActivity. onCreate starts billing, whose initialization writes the premium flag into the
 * repository. It also observes repository LiveData, so the flag lands in isPremium and native and
 * interstitial ads are requested only while it is false. waitForAWhile keeps the delay coroutine
 * in waitJob; onPause cancels it and onResume restarts the full delay.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import app.chat.saved.NativeAdPopulator
import app.chat.saved.SplashInterstitialListener
import app.chat.saved.UrlSpanClickListener
import app.ads.ui.NativeAdLoader
import app.ads.ui.TextAnimator
import app.viewmodel.HistoryViewModel
import com.obmetra.all.language.translator.easy.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

// SplashScreen
class SplashActivity : AppCompatActivity() {

    val viewModel: HistoryViewModel by viewModel()

    /**
     * Mirrors repository.isPremium through SplashObserver kind 0. It stays false until that
     * LiveData emits, so ad requests made earlier go ahead as for a free user.
     */
    var isPremium = false
    /**
     * Set in onPause and cleared in onResume; waitForAWhile reads it after its delay.
     */
    var isPaused = false
    @JvmField
    var waitJob: Job? = null
    var interstitialAd : InterstitialAd? = null
    /**
     * Delay before leaving the splash, used for both the first wait and the restart in onResume.
     * Example: pausing 2000 ms in and resuming starts a fresh 6000 ms wait, so the splash lasts at
     * least 8000 ms.
     */
    var splashDelay = 6000L // in ms
    @JvmField
    var minDelay = 3000L // in ms

    var billingClient: BillingProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclammer)
        // billingListener is a property initialized at construction, so it already exists when
        // passed here.
        billingClient = BillingProcessor(
            applicationContext,
            this.resources.getString(R.string.in_app_purchases_key), billingListener
        );

        Timber.tag("Disclaimer_onCreate").d("Disclaimer activity onCreate method")

        viewModel.run {
            repository.isPremium.observe(this@SplashActivity, SplashObserver<Boolean>(0, this@SplashActivity))

            // Native ad service availability
            repository.isAdServiceAvailable.observe(this@SplashActivity, SplashObserver<Boolean>(1, this@SplashActivity))
            // Each ad observer checks isPremium only when its own LiveData emits; a premium result
            // that arrives later does not stop a load already started.
            repository.isNativeAdAvailable.observe(this@SplashActivity,Observer<Boolean> { it ->
                if(!isPremium) {
                    if (it)
                        NativeAdPopulator(this@SplashActivity).let { populator ->
                            NativeAdLoader.loadNativeAd(
                                this@SplashActivity,
                                1,
                                getString(R.string.native_ad_id),
                                1,
                                populator
                            )
                        }
                }
            })

            // Interstitial ad service availability
            repository.isInterstitialAdAvailable.observe(this@SplashActivity,Observer<Boolean> { it ->
                if(!isPremium) {
                    val adUnitId = getString(R.string.interstitial_ad_id)
                    try {
                        // The interstitial is kept in NativeAdLoader.interstitialAd as well as here. On
                        // any failure interstitialAd is set to null, and waitForAWhile then goes
                        // straight to MainActivity.
                        NativeAdLoader.interstitialAd = InterstitialAd(this@SplashActivity)
                        NativeAdLoader.interstitialAd!!.setAdUnitId(adUnitId)
                        NativeAdLoader.interstitialAd?.loadAd(AdRequest.Builder().build())
                        interstitialAd = NativeAdLoader.interstitialAd
                    } catch (e: Exception){
                        e.printStackTrace()
                        interstitialAd = null
                    }
                    // The listener is attached only when the interstitial was created without an
                    // exception.
                    interstitialAd?.setAdListener(SplashInterstitialListener(this@SplashActivity))
                }
            })
        }
        // The terms screen shows until the user taps start once; after that this preference skips
        // straight to the loader.
        if (!viewModel.repository.preferences.sharedPreferences.getBoolean("agreed_with_terms", false)) {
            setLoaderVisible(false)
            try {
                val policyLink = resources.getString(R.string.agree_policy_link)

                try {
                    findViewById<TextView>(R.id.tvPolicy).apply {
                        // A failure to set the policy text is swallowed, so the start button is
                        // still wired.
                        setClickableHtmlText(this, policyLink)
                    }
                } catch (e: Exception){

                }
                findViewById<Button>(R.id.btnLetsStart).setOnClickListener {
                    TextAnimator().animateHighlight(
                        findViewById<TextView>(R.id.tvLoader),
                        9000L
                    )
                    // On first run the wait starts only on this tap, so the splash stays on the
                    // terms screen for as long as the user takes.
                    waitForAWhile(splashDelay)
                    setLoaderVisible(true)

                    Timber.tag("Disclammar_accept_btn").d("Disclammer accept buton clicked")
                    // Stored on the tap so every later launch takes the else branch below.
                    viewModel.repository.preferences.putBoolean("agreed_with_terms", true)


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }else{
            TextAnimator().animateHighlight(
                findViewById<TextView>(R.id.tvLoader),
                9000L
            )
            waitForAWhile(splashDelay)
            setLoaderVisible(true)
        }
    }

    val billingListener = object : BillingProcessor.IBillingHandler {

        override fun onBillingError(errorCode: Int, error: Throwable?) {
        }

        override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        }

        // Owned purchases are reloaded first so the isPurchased checks see the account's current
        // state. Either of the two product IDs makes the user premium, and the result reaches
        // isPremium through the LiveData observer.
        override fun onBillingInitialized() {
            billingClient?.loadOwnedPurchasesFromGoogle()
            try {
                billingClient?.let { processor ->
                    val isLegacy = processor.isPurchased("freetrgail")
                    viewModel.repository.isPremium.value =
                        processor.isPurchased("limitedg1year") || isLegacy
                }
            } catch ( e: Exception){
                e.printStackTrace()
            }
        }

        override fun onPurchaseHistoryRestored() {
        }
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * What NativeAdPopulator keeps: the splash whose nativeAdview shows the loaded ad.
     */
    class NativeAdHolder(@JvmField val activity: SplashActivity)

    /**
     * What SplashInterstitialListener keeps: the splash that moves on when the ad closes.
     */
    class InterstitialHolder(@JvmField val activity: SplashActivity)

    companion object {
        // Static, so the Java listeners call it on the class with the splash to leave.
        @JvmStatic
        fun startMainActivity(activity: SplashActivity){
            val nextActivity = Intent(activity , MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the splash from the task, so Back from MainActivity
            // does not return here.
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(nextActivity)
            // is_show_subscription_screen (Remote Config): the trial offer opens over Main when not premium.
            if (activity.viewModel.repository.adValues.is_show_subscription_screen && !activity.isPremium)
                activity.startActivity(Intent(activity, FreeTrailActivity::class.java))
        }
    }

    fun setClickableHtmlText(tv: TextView, htmlString: String){
        // Html.fromHtml with a mode exists from API 24; older devices use the one-argument form.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            htmlString,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(htmlString)
        val strBuilder = SpannableStringBuilder(text)
        val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)

        // Each URLSpan is replaced by a UrlSpanClickListener over the same range with the same
        // flags, so link taps are handled by that listener with this activity.
        for (span in urls) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable: ClickableSpan = UrlSpanClickListener(this, span)
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }
        tv.text = strBuilder
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance()

    }

    fun waitForAWhile(milliseconds: Long){
        // Launched in the lifecycle scope, so the coroutine is also cancelled when the activity is
        // destroyed. After the delay: not paused with a loaded interstitial shows the ad; not
        // paused with no ad, or one not yet loaded, opens MainActivity; paused also opens
        // MainActivity and skips the ad.
        waitJob = lifecycle.coroutineScope.launch {
            delay(milliseconds)
            if (!isPaused) {
                val ad = interstitialAd
                ad?.let {
                    if (!it.isLoaded) {
                        startMainActivity(this@SplashActivity)
                    } else {
                        it.show()
                    }
                } ?: run {
                    startMainActivity(this@SplashActivity)
                }
            } else {
                startMainActivity(this@SplashActivity)
            }
        }
    }

    /**
     * true hides the start button, policy text and app name and shows the loader text; false does
     * the reverse.
     */
    fun setLoaderVisible(isVisible: Boolean){
        if (isVisible){
            findViewById<Button>(R.id.btnLetsStart).visibility = View.GONE
            findViewById<TextView>(R.id.tvPolicy).visibility = View.GONE
            findViewById<TextView>(R.id.tvAppName).visibility = View.GONE
            findViewById<TextView>(R.id.tvLoader).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.btnLetsStart).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPolicy).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAppName).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLoader).visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here makes onResume see isCancelled and restart the wait; a job that already
        // finished is not cancelled, so it is not restarted.
        waitJob?.cancel()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the start button each time the activity comes back.
        findViewById<Button>(R.id.btnLetsStart).isClickable = true
        isPaused = false
        if (waitJob?.isCancelled == true)
            waitForAWhile(splashDelay)
    }
}
