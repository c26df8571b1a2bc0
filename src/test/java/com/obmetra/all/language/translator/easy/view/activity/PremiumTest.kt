/*
 * Runs the app from Splash with Remote Config's subscription flag turned on and the terms already
 * agreed. startApp collects the screens Splash started. Premium is then read from the repository,
 * and the gated ad's visibility is read from a fresh History screen. Ownership set by the test
 * decides whether Splash adds the trial screen, whether premium is set, and whether the ad hides.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.translate.sync.LanguageRepository
import com.anjlab.android.iab.v3.StoreBillingService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.util.RemoteAdValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 15 in the started app: Remote Config's subscription flag, Splash's billing check, premium against the gated ads. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * The repository is shared with the activities through Koin, so premium set by Splash shows
     * here.
     */
    private lateinit var repository: LanguageRepository

    @Before
    fun setUp() {
        // The Remote Config console holds the subscription flag on; the app fetches it at start.
        FirebaseRemoteConfig.setServerValueForTest("rc_translator", Gson().toJson(RemoteAdValues(is_show_subscription_screen = true)))
        repository = KoinContextHandler.get().get()
        // With terms already agreed, Splash goes on by itself without waiting for a tap.
        repository.preferences.putBoolean("agreed_with_terms", true)
    }

    /**
     * Owned products and server values are cleared so the next test starts unpaid with default
     * config.
     */
    @After
    fun tearDown() {
        StoreBillingService.clearOwnedForTest()
        FirebaseRemoteConfig.clearServerValuesForTest()
        stopKoin()
    }

    /** The splash run to its end; the screens it started, first started first. */
    private fun startApp(): List<Intent> {
        // Seven seconds of main-looper time covers Splash's delay, so everything it starts has
        // been started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        // The shadow returns started intents newest first until none is left, so reversing the
        // sequence puts them in start order.
        return generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
    }

    private fun List<Intent>.names() = map { it.component!!.className }

    /**
     * A fresh History screen is built each time, so its ad reflects the premium state at that
     * moment.
     */
    private fun historyAdVisibility(): Int {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // One second of looper time lets the screen finish its ad setup before visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return history.findViewById<View>(R.id.nativeAdview).visibility
    }

    @Test
    fun unpaidUserGetsTheTrialOfferOverMain() {
        val started = startApp()
        // Unpaid with the flag on: Splash starts Main, then the trial screen on top of it.
        assertEquals(listOf(MainActivity::class.java.name, FreeTrailActivity::class.java.name), started.names())
        assertEquals(false, repository.isPremium.value)

        // The trial screen is built from the intent Splash gave it.
        val trial = Robolectric.buildActivity(FreeTrailActivity::class.java, started[1]).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("TRY 3 DAYS", trial.findViewById<TextView>(R.id.tvTitle).text.toString())
        trial.findViewById<View>(R.id.btnUpgradeNow).performClick()
        // Nothing is owned, so the upgrade tap neither finishes the screen nor sets premium.
        assertFalse(trial.isFinishing)
        assertEquals(false, repository.isPremium.value)
    }

    @Test
    fun ownedProductMakesPremiumAndRemovesTheGatedAd() {
        startApp()
        // Unpaid, the gated ad is shown.
        assertEquals(View.VISIBLE, historyAdVisibility())

        StoreBillingService.markOwnedForTest("inapp", "limitedg1year")
        // An owned one-time product makes Splash start only Main, with no trial offer.
        assertEquals(listOf(MainActivity::class.java.name), startApp().names())
        assertEquals(true, repository.isPremium.value)
        // Premium hides the gated ad.
        assertEquals(View.GONE, historyAdVisibility())
    }
}
