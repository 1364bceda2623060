/*
 * Walks the settings screen and the language list under Robolectric. Each test opens the main
 * screen through the WeatherStandIn rule and taps its settings button. Before each test a last
 * location is stored. openSettings then adds the given places, waits for one page per place (at
 * least one when none are given), and waits for a resumed SettingFragment. click() taps by view id
 * and idles the main looper for 400 ms so that posted work and popups settle. Started activities,
 * toasts and broadcasts are read back through Robolectric shadows, and stored values through the
 * preference store's SharedPreferences.
 */
package app.language

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.di2.DatabaseProvider
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.widgets.WeatherWidget
import com.yariksoffice.lingver.Lingver
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.android.billingclient.api.TestBilling
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.weather.WeatherServer
import testing.AppProcess
import testing.WeatherStandIn
import testing.until
import testing.deviceOnline
import java.time.Duration

/** The settings and language screens, opened from the main screen's settings button. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val process = AppProcess()

    @get:Rule
    val standIn = WeatherStandIn()
    private val app get() = standIn.app
    private val db get() = standIn.db
    private val store get() = standIn.store

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The latitude and longitude are stored as floats before any screen opens, so every test
        // starts with a known last location.
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
    }

    /**
     * idleFor with 400 ms, not plain idle(), also runs work posted with a delay of up to 400 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /** Starts the main screen with the given places stored and taps its settings button. */
    private fun openSettings(vararg places: Place): SettingFragment {
        runBlocking { places.forEach { PlaceRepository(db.placeDao()).addPlace(it) } }
        activity = standIn.openMain()
        // coerceAtLeast(1): with no places given, one page is still expected. An empty call
        // therefore waits for exactly one page.
        until("the pages") { activity.placeList.size == places.size.coerceAtLeast(1) }
        activity.binding.settingsButton.performClick()
        until("the settings") { activity.supportFragmentManager.fragments.any { it is SettingFragment && it.isResumed } }
        // first() throws if no SettingFragment is attached at this point.
        return activity.supportFragmentManager.fragments.first { it is SettingFragment } as SettingFragment
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * The shadow pops the next started intent. Each call returns a different intent, and null once
     * none are left.
     */
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    private fun selectionTitle() =
        activity.popupWindowSelection.contentView.findViewById<TextView>(R.id.popup_select_title)!!.text.toString()

    private fun noticeTitle() =
        activity.popupWindowNotice.contentView.findViewById<TextView>(R.id.popup_notice_title)!!.text.toString()

    @Test
    fun rateWithFourOrFiveStarsOpensTheStorePageAndFewerThanksTheUser() {
        openSettings()
        val rate = activity.findViewById<View>(R.id.included_rate_view)!!
        // bt_rate shows the rate panel, and cancel hides it again.
        click(R.id.bt_rate)
        assertEquals(View.VISIBLE, rate.visibility)
        click(R.id.bt_rate_cancel)
        assertEquals(View.GONE, rate.visibility)

        click(R.id.bt_rate)
        // Four stars followed by OK must open the store page with the app's package, set
        // is_rate_key and hide bt_rate.
        click(R.id.iv_star_4)
        click(R.id.bt_rate_ok)
        // This local store shadows the class's store, which is why the preference check uses
        // this.store.
        val store = nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.ralretra.weathersunnypro", store.dataString)
        assertTrue(this.store.prefs.getBoolean("is_rate_key", false))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bt_rate)!!.visibility)

        // bt_rate is hidden now, but performClick still runs its listener. Three stars must then
        // start nothing and show only the thank-you toast.
        click(R.id.bt_rate)
        click(R.id.iv_star_3)
        click(R.id.bt_rate_ok)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("Thank you. We will improve the app lately.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun termsAndPrivacyOpenTheirDocuments() {
        openSettings()
        click(R.id.bt_privacy_policy)
        val privacy = nextStarted()
        click(R.id.bt_terms)
        val terms = nextStarted()
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Intent.ACTION_VIEW, terms.action)
        // Only the start of the privacy document's address is checked; the terms only have to
        // point somewhere else.
        assertTrue(privacy.dataString!!.startsWith("https://docs.google.com/document/d/"))
        assertTrue(terms.dataString != privacy.dataString)
    }

    @Test
    fun theShopButtonOpensTheShop() {
        openSettings()
        click(R.id.bt_get_premium)
        assertEquals(ShopActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theWidgetPlaceIsChosenFromTheStoredPlaces() {
        // A small WeatherWidget is created in the shadow widget manager before the screen opens,
        // so an installed widget exists when the place changes.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidget::class.java, R.layout.i_weather_widget_small)
        // Two places: the first at the stored last-location coordinates, then London at index 1.
        // The panel must list both.
        openSettings(Place("012345", 0, "Мое местоположение", 48.85, 2.35), Place("2643743", 1, "London", 51.5, -0.12))
        click(R.id.bt_widget)
        val list = activity.findViewById<RecyclerView>(R.id.rv_widget_place)!!
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_widget_location)!!.visibility)
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition has
        // view holders to return.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        // Cleared so that only broadcasts sent by the selection are counted.
        shadowOf(app).clearBroadcastIntents()
        // Choosing row 1 must store London's id, name and coordinates as the widget place, show
        // the name, send ACTION_APPWIDGET_UPDATE and later make the panel INVISIBLE.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("2643743", store.getWidgetPlaceId())
        assertEquals("London", store.getWidgetPlaceName())
        // The coordinates are read back as floats with a default of 0f, so a missing key fails the
        // check.
        assertEquals(51.5f, store.prefs.getFloat("widget_place_lat_key", 0f))
        assertEquals(-0.12f, store.prefs.getFloat("widget_place_lng_key", 0f))
        assertEquals("London", activity.findViewById<TextView>(R.id.tv_current_widget_location)!!.text.toString())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
        until("the panel hidden") { activity.findViewById<View>(R.id.cl_widget_location)!!.visibility == View.INVISIBLE }
    }

    @Test
    fun aFreeUserIsOfferedTheUpgradeForTheLargeWidget() {
        openSettings()
        val large = activity.findViewById<SwitchCompat>(R.id.bt_switch_large_widget)!!
        // For a free user the switch stays unchecked and the key stays false. The large-widget
        // upgrade popup shows, and its positive button opens ShopActivity.
        large.performClick()
        idle()
        assertFalse(large.isChecked)
        assertFalse(store.prefs.getBoolean("widget_enable_large_widget_key", false))
        assertTrue(activity.popupWindowSelection.isShowing)
        assertEquals(activity.getString(R.string.popup_select_title_large_widget), selectionTitle())
        activity.popupWindowSelection.contentView.findViewById<View>(R.id.bt_popup_select_positive)!!.performClick()
        assertEquals(ShopActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aPremiumUserTurnsTheLargeWidgetOn() {
        // SplashActivity is set up and idled with TestBilling.paid set before the settings open.
        // The switch must then turn on with no upgrade popup.
        TestBilling.paid = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        openSettings()
        click(R.id.bt_switch_large_widget)
        assertTrue(store.prefs.getBoolean("widget_enable_large_widget_key", false))
        assertFalse(activity.popupWindowSelection.isShowing)
    }

    @Test
    fun theTransparentWidgetSwitchIsStored() {
        openSettings()
        // Each click flips the stored key. The second read defaults to true, so it passes only if
        // false was written.
        click(R.id.bt_switch_transparent_widget)
        assertTrue(store.prefs.getBoolean("widget_enable_transparent_widget_key", false))
        click(R.id.bt_switch_transparent_widget)
        assertFalse(store.prefs.getBoolean("widget_enable_transparent_widget_key", true))
    }

    @Test
    fun eachLanguageIsConfirmedStoredAppliedAndAsksForARestart() {
        openSettings()
        click(R.id.bt_language)
        until("the language list") { activity.supportFragmentManager.fragments.any { it is LanguageFragment && it.isResumed } }
        // Each entry holds the button id, the name shown in the confirmation and stored under
        // language_key, and the language code Lingver must apply.
        val languages = listOf(
            Triple(R.id.bt_language_english, "English", "en"), Triple(R.id.bt_language_french, "French", "fr"),
            Triple(R.id.bt_language_german, "German", "de"), Triple(R.id.bt_language_polish, "Polish", "pl"),
            Triple(R.id.bt_language_russian, "Russian", "ru"), Triple(R.id.bt_language_spanish, "Spanish", "es"),
        )
        for ((button, name, code) in languages) {
            click(button)
            assertTrue(activity.popupWindowSelection.isShowing)
            val description = activity.popupWindowSelection.contentView.findViewById<TextView>(R.id.popup_select_description)!!
            assertTrue(description.text.endsWith("$name?"))
            // Before confirming, the name must not be stored yet: the popup asks first.
            assertFalse(store.prefs.getString("language_key", "") == name)
            activity.popupWindowSelection.contentView.findViewById<View>(R.id.bt_popup_select_positive)!!.performClick()
            idle()
            assertEquals(name, store.prefs.getString("language_key", ""))
            assertEquals(code, Lingver.getInstance().getLocale().language)
            // Check-mark ids follow the pattern iv_check_ plus the lowercase name, so they are
            // looked up through getIdentifier.
            val check = activity.resources.getIdentifier("iv_check_${name.lowercase()}", "id", activity.packageName)
            assertEquals(View.VISIBLE, activity.findViewById<View>(check)!!.visibility)
            assertEquals(activity.getString(R.string.popup_notice_title_restart), noticeTitle())
            // The restart notice is dismissed so that the next language starts with no notice
            // open.
            activity.popupWindowNotice.dismiss()
        }
        // The back button must remove the LanguageFragment.
        click(R.id.bt_back_language)
        assertFalse(activity.supportFragmentManager.fragments.any { it is LanguageFragment })
    }
}
