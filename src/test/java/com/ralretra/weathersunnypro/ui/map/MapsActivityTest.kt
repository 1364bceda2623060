package com.ralretra.weathersunnypro.ui.map

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import app.di2.DatabaseProvider
import app.repository.PlaceRepository
import app.util.ContextLocaleUtil
import app.weather.db.PreferenceStore
import com.android.billingclient.api.PaidBilling
import com.google.android.gms.maps.MapProbe
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.Place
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.weather.WeatherServer
import testing.AppProcess
import testing.NativeKeys
import testing.deviceOnline
import java.time.Duration

/** The weather map, opened from a weather page's map and from the place list. */
@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {
    @get:Rule
    val process = AppProcess()

    private lateinit var server: WeatherServer
    private lateinit var app: Application
    private lateinit var db: AppDatabase
    private lateinit var store: PreferenceStore
    private lateinit var placeRepository: PlaceRepository

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        val module = ContextLocaleUtil()
        val application = InstanceFactory.create(app)
        db = DatabaseProvider(module, application, 3).get() as AppDatabase
        store = PreferenceStore().apply { prefs = DatabaseProvider(module, application, 7).get() as SharedPreferences }
        placeRepository = PlaceRepository(db.chartWeatherDao())
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
        deviceOnline()
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    private fun until(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /** Opens the main screen on a stored place and taps its page's map. */
    private fun tapThePagesMap(): MainActivity {
        runBlocking { placeRepository.addPlace(Place("2643743", 0, "London", 51.5, -0.12)) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        controller.get().setTheme(R.style.Theme_Weather)
        val activity = controller.setup().get()
        until("the page") { activity.pageAt(0)?.currentWeather != null }
        activity.pageAt(0)!!.binding.mapView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openMap(intent: Intent): MapsActivity {
        val controller = Robolectric.buildActivity(MapsActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_Weather)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aFreeUserGetsTheUpgradePopupWhichLeadsToTheShop() {
        val activity = tapThePagesMap()
        assertTrue(activity.popupWindowSelection.isShowing)
        val popup = activity.popupWindowSelection.contentView
        assertEquals("Temperature Map", popup.findViewById<TextView>(R.id.popup_select_title)!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        popup.findViewById<TextView>(R.id.bt_popup_select_positive)!!.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [PaidBilling::class, NativeKeys::class])
    fun aPremiumUserOpensTheWeatherMapOnThePagesPlace() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = tapThePagesMap()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("MAP_TEMPERATURE", false))
        assertEquals(0, started.getIntExtra("MAP_TEMPERATURE_PLACE_INDEX", -1))
        assertEquals(1, started.getIntExtra("PLACE_COUNT", 0))
    }

    @Test
    fun eachLayerShowsTheStandInsTileForThatLayer() {
        val map = openMap(Intent(app, MapsActivity::class.java).putExtra("MAP_TEMPERATURE", true))
        until("the map") { runCatching { map.mMap }.isSuccess }
        // The map opens on the stored layer (Temperature at first); the image loader keeps the
        // tiles it has loaded, so each layer is asked of the stand-in once.
        val layers = listOf(
            R.id.bt_map_temperature to "temp",
            R.id.bt_map_precipitation to "precipitation",
            R.id.bt_map_wind to "wind",
            R.id.bt_map_cloud to "clouds"
        )
        for ((button, layer) in layers) {
            map.findViewById<TextView>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val (zxy, tile, overlays) = MapProbe.lastTile(map.mMap)
            assertEquals(1, overlays)
            assertTrue(tile!!.data!!.isNotEmpty())
            val time = if (layer == "precipitation") "?time=${map.timeStamp}" else ""
            assertEquals("/tiles/$layer/$zxy.png$time", server.servedTiles().last())
        }
        assertEquals("Cloud", store.getMapType())
    }

    @Test
    fun theHelpBoxMyLocationAndCloseWork() {
        val map = openMap(Intent(app, MapsActivity::class.java))
        until("the map") { runCatching { map.mMap }.isSuccess }
        // Opened from the place list, the map shows no weather layer.
        assertEquals(0, MapProbe.overlayCount(map.mMap))
        map.binding.backgroundImage.performClick()
        until("the help text") { map.binding.titleText.visibility == android.view.View.VISIBLE }
        map.binding.backgroundImage.performClick()
        until("the help text gone") { map.binding.titleText.visibility == android.view.View.GONE }
        map.findViewById<android.view.View>(R.id.bt_my_location_map)!!.performClick()
        assertEquals(48.85, MapProbe.cameraTarget(map.mMap).latitude, 1e-4)
        map.findViewById<android.view.View>(R.id.bt_close_map)!!.performClick()
        assertTrue(map.isFinishing)
    }
}
