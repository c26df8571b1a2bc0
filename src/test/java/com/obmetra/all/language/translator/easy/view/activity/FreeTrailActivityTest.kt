package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.viewmodel.ConversationViewModel
import com.anjlab.android.iab.v3.StoreBillingService
import com.obmetra.all.language.translator.easy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the free trial against a store that sells nothing here; only an owned subscription makes premium. */
@RunWith(RobolectricTestRunner::class)
class FreeTrailActivityTest {

    @After
    fun tearDown() {
        StoreBillingService.clearOwnedForTest()
        stopKoin()
    }

    @Test
    fun onlyAnOwnedTrialMakesPremium() {
        val screen = Robolectric.buildActivity(FreeTrailActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle() // the billing service connects
        assertEquals("TRY 3 DAYS", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        val repository = (screen.viewModel.value as ConversationViewModel).repository

        // Unpaid: nothing can be bought, and a purchase result not signed with the licence key is refused.
        screen.findViewById<View>(R.id.btnUpgradeNow).performClick()
        val forged = Intent().putExtra("RESPONSE_CODE", 0)
            .putExtra("INAPP_PURCHASE_DATA", """{"productId":"freetrgail","autoRenewing":true}""")
            .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl")
        screen.onActivityResult(32459, Activity.RESULT_OK, forged)
        assertFalse(screen.isFinishing)
        assertNotEquals(true, repository.isPurchased.value)

        // The store knows the trial subscription as owned (said by this test only).
        StoreBillingService.markOwnedForTest("subs", "freetrgail")
        screen.findViewById<View>(R.id.btnUpgradeNow).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(true, repository.isPurchased.value)
        assertTrue(repository.preferences.getBoolean("spKeyHsPurchasedAutoDetect", false))
    }
}
