/*
 * Runs the splash activity's purchase check against TestBilling and reads the premium flag it
 * stores: free by default, premium once TestBilling.paid is set.
 */
package billing

import com.android.billingclient.api.TestBilling
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppProcess
import testing.deviceOnline

@RunWith(RobolectricTestRunner::class)
class PurchaseCheckTest {
    @get:Rule
    val process = AppProcess()

    private fun premiumAfterSplash(): Boolean {
        // The device is set online and the looper idled, so the billing callbacks finish before
        // the flag is read. False is the default when nothing has been stored.
        deviceOnline()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity.appSharedPreferences.prefs.getBoolean("is_premium_user_key", false)
    }

    @Test
    fun anUnpaidUserStaysFree() {
        assertFalse(premiumAfterSplash())
    }

    @Test
    fun aPurchaseMakesTheUserPremium() {
        TestBilling.paid = true
        assertTrue(premiumAfterSplash())
    }
}
