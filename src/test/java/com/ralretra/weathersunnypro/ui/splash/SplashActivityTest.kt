/*
 * Launches SplashActivity with the device online and checks four behaviours: the launch finishing,
 * the app language picked from the system locale, the notice shown after a refused permission or
 * location setting, and the hand-off to MainActivity. The permission and location-setting results
 * are fed in by calling the activity's callbacks directly with its request codes, instead of going
 * through system dialogs. Each @Config qualifier sets the system locale for one test, and
 * AppProcess clears the Lingver instance afterwards so the next launch chooses again.
 */
package com.ralretra.weathersunnypro.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.deviceOnline

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val process = AppProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The network is put online before setup so the splash starts with a connection.
     */
    private fun launch(): SplashActivity {
        deviceOnline()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * Reads the title from the notice popup's own content view, and the !! fails the test if that
     * layout lacks the title view.
     */
    private fun noticeTitle(activity: SplashActivity): String =
        activity.popupWindowNotice.contentView.findViewById<TextView>(R.id.popup_notice_title)!!.text.toString()

    @Test
    fun theSignatureCheckRefusesTheLaunch() {
        // With no other setup, a plain launch already ends with the activity finishing.
        assertTrue(launch().isFinishing)
    }

    @Test
    @Config(qualifiers = "fr")
    fun aSupportedSystemLanguageIsKeptAndStored() {
        val activity = launch()
        // The language is stored by its English display name, while Lingver keeps the locale code.
        assertEquals("French", activity.appSharedPreferences.prefs.getString("language_key", null))
        assertEquals("fr", Lingver.getInstance().getLocale().language)
    }

    @Test
    @Config(qualifiers = "ja")
    fun anotherSystemLanguageFallsBackToEnglish() {
        // A system locale the app does not offer is replaced by English, both in preferences and
        // in Lingver.
        val activity = launch()
        assertEquals("English", activity.appSharedPreferences.prefs.getString("language_key", null))
        assertEquals("en", Lingver.getInstance().getLocale().language)
    }

    @Test
    fun aDeniedPermissionShowsThePermissionNotice() {
        val activity = launch()
        // Feeds a denial of coarse location back under request code 1001, as if the system dialog
        // had answered.
        activity.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(activity.popupWindowNotice.isShowing)
        assertEquals(activity.getString(R.string.popup_notice_title_permission), noticeTitle(activity))
    }

    @Test
    fun aGrantedPermissionAsksTheLocationAndOpensTheMainScreen() {
        // Grants the permission, enables the network provider and gives it a last known fix timed
        // now, so the splash can read a location without waiting for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 48.85
            longitude = 2.35
            time = System.currentTimeMillis()
        })
        val activity = launch()
        // Lets the location lookup and the start of MainActivity, both posted to the main looper,
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The latitude is stored as a float, so it is compared with a small tolerance.
        assertEquals(48.85f, activity.appSharedPreferences.prefs.getFloat("last_location_lat_key", 0f), 1e-4f)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default is true, so reading false proves the extra was set to false.
        assertFalse(next.getBooleanExtra("OPEN_SEARCH", true))
    }

    @Test
    fun aCancelledLocationSettingShowsTheLocationNotice() {
        val activity = launch()
        // Reports request code 1002 as cancelled, which is how refusing the location setting
        // reaches the activity.
        activity.onActivityResult(1002, Activity.RESULT_CANCELED, null)
        assertTrue(activity.popupWindowNotice.isShowing)
        assertEquals(activity.getString(R.string.popup_notice_title_location), noticeTitle(activity))
    }
}
