/*
 * Drives ShopActivity under Robolectric against the test-only answers held in TestBilling,
 * checking the prices, the plan buttons, the purchase flow, the retry dialog and the legal links.
 * Each test sets any TestBilling flag first and then calls open(), so the billing connection made
 * during setup already sees that flag. After setup, open() drains the main looper so that billing
 * callbacks posted there have run before the assertions. The AppProcess rule sets TestBilling back
 * to unpaid after each test, and reset() clears sticky EventBus events before each one.
 */
package com.ralretra.weathersunnypro.ui.shop

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.events.RemoveAdsEvent
import app.ui.dialog.RetryDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.TestBilling
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import testing.deviceOnline

/** The shop on the billing stand-in (unpaid), or on the test-only paid or failing answers. */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    /**
     * Resets the per-process state (WorkManager, Lingver, TestBilling) that Robolectric would
     * otherwise carry into the next test.
     */
    @get:Rule
    val process = AppProcess()

    @Before
    fun reset() {
        // The default EventBus outlives a single test, so a RemoveAdsEvent left by the paid test
        // would otherwise make the sticky-event check in another test pass on its own.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun open(): ShopActivity {
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        // Results posted to the main thread during setup only run once the paused looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Reads the flag straight from preferences, and a missing key counts as not premium.
     */
    private fun ShopActivity.premium() = appSharedPreferences.prefs.getBoolean("is_premium_user_key", false)

    @Test
    fun eachChoiceShowsItsPriceAndAnUnpaidFlowLeavesTheUserFree() {
        val shop = open()
        assertEquals("$1.99", (shop.binding.textFour as TextView).text.toString())
        assertEquals("$4.99", shop.binding.tempText.text.toString())
        assertEquals("$19.99", shop.binding.yearPriceText.text.toString())
        assertEquals("$9.99", shop.binding.humidityText.text.toString())
        // Choosing the permanent plan hides the commitment text and the yearly plan shows it,
        // while the selection stays exclusive between buttons.
        shop.binding.btPermanent.performClick()
        assertTrue(shop.binding.btPermanent.isSelected)
        assertEquals(View.INVISIBLE, shop.binding.commitmentTextView.visibility)
        shop.binding.btYear.performClick()
        assertTrue(shop.binding.btYear.isSelected && !shop.binding.btPermanent.isSelected)
        assertEquals(View.VISIBLE, shop.binding.commitmentTextView.visibility)
        // locationLayout is the view that starts the purchase for the selected plan.
        shop.binding.locationLayout.performClick()
        // Lets the billing flow's result reach the activity before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        // The stand-in answers USER_CANCELED: nothing is bought and the shop stays open.
        assertFalse(shop.isFinishing)
        assertFalse(shop.premium())
        // A cancelled purchase opens no dialog, so cancelling is not handled as a connection
        // error.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun aPaidChoiceRemovesAdsAndTheSplashStoresAndAcknowledgesIt() {
        // Must be set before open() so every flow launched on this shop ends in a purchase.
        TestBilling.paid = true
        val shop = open()
        // Pairs each plan button with the product id it must launch, and TestBilling.launched
        // records ids in launch order, so last() is the flow just started.
        for ((button, product) in listOf(shop.binding.btWeek to "weather_premium_week", shop.binding.btMonth to "weather_premium_month",
                shop.binding.btYear to "weather_premium_year", shop.binding.btPermanent to "weather_premium_permanent")) {
            button.performClick()
            shop.binding.locationLayout.performClick()
            assertEquals(product, TestBilling.launched.last())
        }
        // The purchase posts a sticky RemoveAdsEvent, so it can still be read after the shop has
        // finished.
        assertNotNull(EventBus.getDefault().getStickyEvent(RemoveAdsEvent::class.java))
        assertTrue(shop.isFinishing)
        // After buying, the shop restarts SplashActivity and finishes itself.
        val restart = shadowOf(shop).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // SplashActivity is launched with the network online here, as in SplashActivityTest.
        deviceOnline()
        // Builds the splash from the restart intent, so it runs with the extras the shop gave it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The splash, not the shop, writes the premium flag after it reads the purchases.
        assertTrue(splash.appSharedPreferences.prefs.getBoolean("is_premium_user_key", false))
        // Each new purchase is acknowledged (the shadow lists them for both product types).
        assertEquals(4, TestBilling.acknowledged.toSet().size)
    }

    @Test
    fun withoutAConnectionTheRetryDialogReconnects() {
        // The first connection attempt fails with this code, so the shop shows RetryDialog during
        // setup.
        TestBilling.unreachableCode = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
        open()
        // The cast fails if any other dialog was shown last.
        val dialog = ShadowDialog.getLatestDialog() as RetryDialog
        assertEquals("No Internet Connection.", dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        // The yes button triggers a new billing connection.
        dialog.findViewById<TextView>(R.id.bt_yes)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two connections are the one from setup plus the retry.
        assertEquals(2, TestBilling.connections)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aServerErrorOffersARetry() {
        // A code other than SERVICE_UNAVAILABLE selects the server message instead of the
        // no-internet one.
        TestBilling.unreachableCode = 6
        open()
        val dialog = ShadowDialog.getLatestDialog() as RetryDialog
        assertEquals("Cannot Connect To Server.", dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPages() {
        val shop = open()
        shop.binding.btTerms.performClick()
        // nextStartedActivity removes the intent it returns, so the next call reads the privacy
        // intent and not this one again.
        val terms = shadowOf(shop).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(Uri.parse("https://docs.example/document/terms"), terms.data)
        shop.binding.btPrivacy.performClick()
        assertEquals(Uri.parse("https://docs.example/document/privacy"), shadowOf(shop).nextStartedActivity.data)
    }
}
