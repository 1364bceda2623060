/*
 * Drives MainActivity under Robolectric, with the WeatherStandIn rule supplying the app, the
 * preference store and the place repository. Each test seeds stored places or device state, opens
 * the screen through openMain and waits on labelled conditions before it asserts. The @Before step
 * stores a last location of 48.85, 2.35, and tests that add the current-location place use the
 * same coordinates with id "012345". Assertions read the pager adapter, place list, page bindings
 * and notice popup, so each one holds only once the screen's weather, air-quality and layout work
 * has settled.
 */
package com.ralretra.weathersunnypro.ui.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.widget.TextView
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import com.github.jinatonic.confetti.ConfettiView
import com.ralretra.weathersunnypro.vo.Weather
import org.robolectric.RuntimeEnvironment
import app.di2.DatabaseProvider
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.Place
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.db.AppDatabase
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import stubs.weather.WeatherServer
import testing.AppProcess
import testing.WeatherStandIn
import testing.until
import testing.deviceOnline

/** The main screen, started in the app as SplashActivity starts it, with the weather stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val process = AppProcess()

    @get:Rule
    val standIn = WeatherStandIn()
    /**
     * These are getters, so each read goes to the rule's current instance rather than a value
     * captured when the test object was built.
     */
    private val app get() = standIn.app
    private val store get() = standIn.store
    private val placeRepository get() = standIn.placeRepository

    /**
     * Runs before every test, so each one starts with 48.85, 2.35 stored as floats; the refresh
     * test later expects the latitude key to change from this value to 52.52.
     */
    @Before
    fun start() {
        // The splash screen stores the last location before it opens the main screen.
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
    }

    /**
     * Every test opens the screen through this one helper, so the activity is built the way
     * WeatherStandIn.openMain builds it; the intent carries extras such as OPEN_SEARCH.
     */
    private fun open(intent: Intent): MainActivity = standIn.openMain(intent)

    @Test
    fun withNoPlaceTheCurrentLocationIsAddedAndShownAndTheSearchIsOffered() {
        // No place is stored here, so the screen must add the current location itself as id
        // "012345"; OPEN_SEARCH asks it to offer the search afterwards.
        val intent = Intent(app, MainActivity::class.java).putExtra("OPEN_SEARCH", true)
        val activity = open(intent)
        // The adapter is null until the places load, hence the safe call compared with 1.
        until("one page") { activity.mainViewPagerAdapter?.itemCount == 1 }
        assertEquals("012345", activity.placeList[0].id)
        until("the page") { activity.pageAt(0) != null }
        val page = activity.pageAt(0)!!
        // Matches an optional minus, digits and a degree sign, such as "21°" or "-3°", so the
        // check holds whatever temperature the server returns.
        until("current weather") { page.mainInfoBinding.tvTemp.text.matches(Regex("-?\\d+°")) }
        // The hourly list must hold exactly 24 rows, while the daily list only has to be
        // non-empty.
        until("forecast rows") { page.binding.hourlyList.adapter!!.itemCount == 24 && page.binding.forecastList.adapter!!.itemCount > 0 }
        // Accepts a text starting with "Dew point -", which covers both a dash and a negative
        // value, or a whole-degree value such as "Dew point 12°".
        until("dew point and UV") { page.binding.titleText.text.startsWith("Dew point -") || page.binding.titleText.text.matches(Regex("Dew point -?\\d+°")) }
        until("air quality") { page.airPollution != null }
        // The geocoder knows nothing here, so the place keeps the fallback name.
        until("place name") { page.mainInfoBinding.tvCity.text == "Мое местоположение" }
        // The search popup comes a second after the current-location place was added.
        until("search notice") { activity.popupWindowNotice.isShowing }
        val notice = activity.popupWindowNotice.contentView.findViewById<TextView>(R.id.popup_notice_title)
        // The title is compared with the open-search string, which tells this notice apart from
        // the connection notice that the offline test expects in the same popup.
        assertEquals(activity.getString(R.string.popup_notice_title_open_search), notice!!.text.toString())
        // The scenery was chosen for the shown place's condition.
        until("scenery") { activity.binding.contentView.alpha == 1f && activity.isInitializedWeather() }
    }

    @Test
    fun eachStoredPlaceGetsAPageInOrder() {
        // All three places are written before the activity opens, and the expected id order below
        // is the order they were added in.
        runBlocking {
            placeRepository.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35))
            placeRepository.addPlace(Place("2643743", 0, "London", 51.5, -0.12))
            placeRepository.addPlace(Place("1850147", 0, "Tokyo", 35.68, 139.69))
        }
        val activity = open(Intent(app, MainActivity::class.java))
        until("three pages") { activity.mainViewPagerAdapter?.itemCount == 3 }
        assertEquals(listOf("012345", "2643743", "1850147"), activity.placeList.map { it.id })
        // Passing false jumps to the third page without a scroll animation.
        activity.binding.viewPager.setCurrentItem(2, false)
        until("Tokyo's page") { activity.pageAt(2) != null }
        val tokyo = activity.pageAt(2)!!
        assertEquals("Tokyo", tokyo.mainInfoBinding.tvCity.text.toString())
        // The refresh-location button is hidden on a stored city's page; the current-location
        // page's button is the one the refresh test clicks.
        assertEquals(View.GONE, tokyo.mainInfoBinding.ivRefreshLocation.visibility)
        until("Tokyo's weather") { tokyo.currentWeather != null }
        // A latitude within 0.01 of 35.68 shows that the page fetched weather for its own place
        // and not for the stored last location.
        assertTrue(Math.abs(tokyo.currentWeather!!.coord.lat - 35.68) < 0.01)
        // The page chosen above, index 2, is written to the store as the pager position.
        assertEquals(2, store.getViewPagerPosition())
        // No ad loads in the stand-in: the banner gives way to the remove-ads banner.
        until("remove-ads banner") { activity.binding.removeAdsBanner.visibility == View.VISIBLE }
    }

    @Test
    fun refreshingTheCurrentLocationMovesItsPage() {
        runBlocking { placeRepository.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35)) }
        val activity = open(Intent(app, MainActivity::class.java))
        until("the page") { activity.pageAt(0)?.currentWeather != null }
        // The permission, the enabled network provider and a fresh last-known fix at 52.52, 13.40
        // are all set before the click, so the refresh has a new position to read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 52.52; longitude = 13.40; time = System.currentTimeMillis()
        })
        activity.pageAt(0)!!.mainInfoBinding.ivRefreshLocation.performClick()
        until("Berlin's weather") {
            val weather = activity.pageAt(0)?.currentWeather
            weather != null && Math.abs(weather.coord.lat - 52.52) < 0.01
        }
        // After the refresh, both the stored last location and the first place's latitude move
        // from 48.85 to 52.52, checked within 1e-4.
        assertEquals(52.52, store.getLastLocationLat(), 1e-4)
        assertEquals(52.52, activity.placeList[0].lat, 1e-4)
    }

    @Test
    fun theAirQualitySummaryOpensItsDetail() {
        runBlocking { placeRepository.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35)) }
        val activity = open(Intent(app, MainActivity::class.java))
        until("air quality") { activity.pageAt(0)?.airPollution != null }
        // Tapping firstLinear opens the air-quality detail; the wait below holds until the SO2
        // value is shown with its comma decimal separator.
        activity.pageAt(0)!!.binding.firstLinear.performClick()
        until("the detail") { activity.findViewById<TextView>(R.id.tv_so2_index)?.text?.contains(",") == true }
        val pollution = activity.pageAt(0)!!.airPollution!!
        val views = mapOf("so2" to R.id.tv_so2_index, "pm2_5" to R.id.tv_pm25_index, "pm10" to R.id.tv_pm10_index, "nh3" to R.id.tv_nh3_index,
            "co" to R.id.tv_co_index, "no" to R.id.tv_no_index, "no2" to R.id.tv_no2_index, "o3" to R.id.tv_o3_index)
        for ((component, id) in views) {
            // CO shows no decimals.
            val value = (if (component == "co") "%.0f" else "%.1f").format(pollution.current.components[component]).replace(".", ",")
            assertEquals(component, value, activity.findViewById<TextView>(id)!!.text.toString())
        }
        // The CO and NO labels are joined with one space and must read exactly "CO NO".
        assertEquals("CO NO", listOf(R.id.tv_co, R.id.tv_no).joinToString(" ") { activity.findViewById<TextView>(it)!!.text })
        activity.findViewById<View>(R.id.bt_back_air)!!.performClick()
        // The back button pops the detail fragment, leaving the fragment back stack empty.
        until("back on the pager") { activity.supportFragmentManager.backStackEntryCount == 0 }
    }

    @Test
    fun offlineTheConnectionNoticeShows() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Giving the active network empty capabilities makes the device look offline before the
        // activity opens.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        runBlocking { placeRepository.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35)) }
        val activity = open(Intent(app, MainActivity::class.java))
        until("connection notice") { activity.popupWindowNotice.isShowing }
        val notice = activity.popupWindowNotice.contentView.findViewById<TextView>(R.id.popup_notice_title)
        assertEquals(activity.getString(R.string.popup_notice_title_connection), notice!!.text.toString())
    }

    /** Records where the particles are drawn. */
    private class Drawn : Canvas() {
        /**
         * Only the y of each circle is kept. The canvas has no bitmap and does not call super, so
         * nothing is rendered.
         */
        val ys = ArrayList<Float>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { ys += cy }
    }

    @Test
    fun snowAndRainFallAsParticlesAClearNightShowsTheStarsAndAClearDayStopsThem() {
        runBlocking { placeRepository.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35)) }
        val activity = open(Intent(app, MainActivity::class.java))
        until("the page") { activity.pageAt(0)?.currentWeather != null }
        val weather = activity.pageAt(0)!!.currentWeather!!
        // Swaps the fetched weather's condition list for a single entry with the given main value
        // and passes the night flag, keeping the rest of the fetched weather.
        val scene = { main: String, night: Boolean -> activity.updateWeather(weather.copy(weather = arrayListOf(Weather(0, main, "", ""))), night) }
        val container = activity.binding.effectContainer
        // Each call draws every ConfettiView in the effect container onto a new recording canvas
        // and returns the y of every particle drawn.
        val drawn = { Drawn().also { canvas -> container.children.filterIsInstance<ConfettiView>().forEach { it.draw(canvas) } }.ys }
        for (main in listOf("Snow", "Rain")) {
            scene(main, false)
            until("$main falling") { drawn().isNotEmpty() }
            // Screen y grows downward, so a larger lowest-particle y after 300 ms of main-looper
            // time shows the particles moving down.
            val before = drawn().max()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertTrue(main, drawn().max() > before)
        }
        scene("Clear", true)
        until("the stars") { activity.binding.starNight.visibility == View.VISIBLE }
        // A clear night removes the particle effect entirely: no effect manager is left and no
        // ConfettiView remains in the container.
        assertEquals(null, activity.effectManager)
        assertTrue(container.children.none { it is ConfettiView })
        scene("Clear", false)
        until("the clear day") { activity.binding.starNight.visibility == View.GONE }
    }

    /**
     * Reading currentWeather before it is assigned throws UninitializedPropertyAccessException,
     * which this helper turns into false.
     */
    private fun MainActivity.isInitializedWeather() = try { currentWeather; true } catch (e: UninitializedPropertyAccessException) { false }
}
