/*
 * Exercises MapsActivity under Robolectric: opened from a page's map tile, where a free user gets
 * an upgrade popup and a paid one starts the map on the page's place, and opened directly or from
 * the place list. It switches weather layers and checks the tile path the server served, and it
 * tries the help box, the my-location and close buttons, and the place list. It also turns a
 * tapped point into a stored place or runs into the free-search limit. MapProbe reads the map's
 * tiles, overlays, camera and markers, and TestGeocoder sets the name a tap resolves to. Every
 * test starts with 48.85, 2.35 stored.
 */
package com.ralretra.weathersunnypro.ui.map

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.resource.Success
import app.di2.DatabaseProvider
import app.events.DensityUtils
import app.place.PlaceDetailFragment
import app.place.PlaceListFragment
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.android.billingclient.api.TestBilling
import com.google.android.gms.maps.MapProbe
import com.google.android.gms.maps.model.LatLng
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.CurrentWeather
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.weather.WeatherServer
import testing.AppProcess
import testing.WeatherStandIn
import testing.until
import testing.TestGeocoder
import testing.deviceOnline
import java.time.Duration

/** The weather map, opened from a weather page's map and from the place list. */
@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {
    @get:Rule
    val process = AppProcess()

    @get:Rule
    val standIn = WeatherStandIn()
    private val server get() = standIn.server
    private val app get() = standIn.app
    private val store get() = standIn.store
    private val placeRepository get() = standIn.placeRepository

    @Before
    fun start() {
        // The my-location test expects the camera to come to this stored latitude.
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
    }

    /** Opens the main screen on a stored place and taps its page's map. */
    private fun tapThePagesMap(): MainActivity {
        // London is stored, and the helper waits for its weather so page 0's map view is bound
        // before it is clicked; the idle step then runs the click's posted work.
        runBlocking { placeRepository.addPlace(Place("2643743", 0, "London", 51.5, -0.12)) }
        val activity = standIn.openMain()
        until("the page") { activity.pageAt(0)?.currentWeather != null }
        activity.pageAt(0)!!.binding.mapView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The theme is set before setup because setup runs onCreate, which inflates the layouts;
     * idling the main looper afterwards runs the work onCreate posted.
     */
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
        // The free path stops at the popup: nothing is started until its positive button is
        // clicked.
        assertTrue(activity.popupWindowSelection.isShowing)
        val popup = activity.popupWindowSelection.contentView
        assertEquals("Temperature Map", popup.findViewById<TextView>(R.id.popup_select_title)!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        popup.findViewById<TextView>(R.id.bt_popup_select_positive)!!.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPremiumUserOpensTheWeatherMapOnThePagesPlace() {
        TestBilling.paid = true
        // The splash screen is run with TestBilling.paid already set, before the main screen
        // opens, so the map tap takes the premium path instead of the popup.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = tapThePagesMap()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, started.component!!.className)
        // The extras carry the temperature flag, the page index 0 and a place count of 1, since
        // only London is stored.
        assertTrue(started.getBooleanExtra("MAP_TEMPERATURE", false))
        assertEquals(0, started.getIntExtra("MAP_TEMPERATURE_PLACE_INDEX", -1))
        assertEquals(1, started.getIntExtra("PLACE_COUNT", 0))
    }

    @Test
    fun eachLayerShowsTheStandInsTileForThatLayer() {
        val map = openMap(Intent(app, MapsActivity::class.java).putExtra("MAP_TEMPERATURE", true))
        // mMap throws until the map is ready, so its read is wrapped in runCatching and the test
        // waits for it to succeed.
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
            // After every switch exactly one overlay must remain, so the previous layer's overlay
            // is not kept alongside the new one.
            val (zxy, tile, overlays) = MapProbe.lastTile(map.mMap)
            assertEquals(1, overlays)
            assertTrue(tile!!.data!!.isNotEmpty())
            // Only the precipitation path carries a time query built from the map's timeStamp; the
            // others are plain "/tiles/<layer>/<zxy>.png".
            val time = if (layer == "precipitation") "?time=${map.timeStamp}" else ""
            assertEquals("/tiles/$layer/$zxy.png$time", server.servedTiles().last())
        }
        // The last layer clicked, cloud, is persisted as "Cloud".
        assertEquals("Cloud", store.getMapType())
    }

    @Test
    fun theHelpBoxMyLocationAndCloseWork() {
        val map = openMap(Intent(app, MapsActivity::class.java))
        until("the map") { runCatching { map.mMap }.isSuccess }
        // Opened from the place list, the map shows no weather layer.
        assertEquals(0, MapProbe.overlayCount(map.mMap))
        // Each tap on the background image toggles the help text, first to VISIBLE and then back
        // to GONE.
        map.binding.backgroundImage.performClick()
        until("the help text") { map.binding.titleText.visibility == View.VISIBLE }
        map.binding.backgroundImage.performClick()
        until("the help text gone") { map.binding.titleText.visibility == View.GONE }
        map.findViewById<View>(R.id.bt_my_location_map)!!.performClick()
        // My location centres the camera on the stored last location, 48.85.
        assertEquals(48.85, MapProbe.cameraTarget(map.mMap).latitude, 1e-4)
        map.findViewById<View>(R.id.bt_close_map)!!.performClick()
        assertTrue(map.isFinishing)
    }

    /** The place list's map button opens the map; the map comes up as the button's intent asks. */
    private fun openMapFromThePlaceList(): MapsActivity {
        runBlocking { placeRepository.addPlace(Place("2643743", 0, "London", 51.5, -0.12)) }
        // The main screen is built directly here rather than through openMain, so the place list's
        // map button can be reached from the search button.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        controller.get().setTheme(R.style.Theme_Weather)
        val main = controller.setup().get()
        until("the page") { main.mainViewPagerAdapter?.itemCount == 1 }
        main.binding.searchButton.performClick()
        until("the list") { main.supportFragmentManager.fragments.any { it is PlaceListFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.first { it is PlaceListFragment } as PlaceListFragment
        list.binding!!.btMap.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, started.component!!.className)
        // The map is opened with the exact intent the button started, so it comes up with that
        // intent's extras.
        val map = openMap(started)
        until("the stored place") { runCatching { map.mMap }.isSuccess && map.placesWithWeather.size == 1 }
        return map
    }

    /** Taps a point the geocoder names Lyon. */
    private fun tapLyon(map: MapsActivity) {
        // The locality is set before the tap so that the name popup reads Lyon; the positive
        // button then confirms the point.
        TestGeocoder.locality = "Lyon"
        MapProbe.tap(map.mMap, LatLng(45.76, 4.84))
        until("the name popup") { map.popupWindowSelection.isShowing }
        val popup = map.popupWindowSelection.contentView
        assertEquals("Lyon", popup.findViewById<TextView>(R.id.popup_select_title)!!.text.toString())
        popup.findViewById<TextView>(R.id.bt_popup_select_positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTappedPointBecomesAStoredPlace() {
        val map = openMapFromThePlaceList()
        tapLyon(map)
        // The preview is the PlaceDetailFragment in map_container, and its add button is clicked
        // only after its weather has loaded as Success.
        until("the preview") { map.supportFragmentManager.findFragmentById(R.id.map_container)?.view != null }
        val preview = map.supportFragmentManager.findFragmentById(R.id.map_container) as PlaceDetailFragment
        until("the preview's weather") { preview.placeViewModel.previewWeatherLiveData.value is Success<*> }
        preview.requireView().findViewById<TextView>(R.id.bt_add_place)!!.performClick()
        until("the new place") { map.placesWithWeather.size == 2 }
        // The new place follows London at index 1, within 0.01 of the tapped coordinates.
        val lyon = map.placesWithWeather[1].place
        assertEquals("Lyon", lyon.name)
        assertEquals(45.76, lyon.lat, 0.01)
        assertEquals(4.84, lyon.lng, 0.01)
        // Adding the place counts one search under search_limitation_count_key.
        assertEquals(1, store.prefs.getInt("search_limitation_count_key", 0))
        until("its marker") { map.markers.size == 2 && map.markers[1]?.snippet == "Lyon" }
    }

    @Test
    fun pastTheFreeSearchesATappedPointOffersTheUpgrade() {
        // Today's date key with a count of 5 is stored before the map opens, so the tap leads to
        // the search-limit popup and no preview fragment is added.
        store.putValue(DensityUtils.dateKey(System.currentTimeMillis().toString(), false), "search_limitation_time_key")
        store.putValue(5, "search_limitation_count_key")
        val map = openMapFromThePlaceList()
        tapLyon(map)
        until("the upgrade popup") { map.popupWindowSelection.isShowing }
        val popup = map.popupWindowSelection.contentView
        assertEquals(map.getString(R.string.popup_select_title_search_limit), popup.findViewById<TextView>(R.id.popup_select_title)!!.text.toString())
        assertEquals(null, map.supportFragmentManager.findFragmentById(R.id.map_container))
        popup.findViewById<TextView>(R.id.bt_popup_select_positive)!!.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachStoredPlaceHasAMarkerWithItsTemperature() {
        runBlocking {
            placeRepository.addPlace(Place("2643743", 0, "London", 51.5, -0.12))
            placeRepository.addPlace(Place("1850147", 0, "Tokyo", 35.68, 139.69))
        }
        // Index 1 points at Tokyo, the second stored place.
        val map = openMap(Intent(app, MapsActivity::class.java).putExtra("MAP_TEMPERATURE", true).putExtra("MAP_TEMPERATURE_PLACE_INDEX", 1))
        // Waits until both places have weather and each marker's title is the Celsius text of its
        // own place's temperature.
        until("both places' weather") {
            runCatching { map.mMap }.isSuccess && map.placesWithWeather.size == 2 &&
                map.placesWithWeather.all { it.currentWeather != null } && map.markers.size == 2 &&
                map.markers.indices.all { map.markers[it]?.title == DensityUtils.celsiusText(map.placesWithWeather[it].currentWeather!!.main.temp) }
        }
        // For each index, the weather's latitude matches the place, and the marker shows the
        // place's name and sits at its coordinates.
        for (i in 0..1) {
            val place = map.placesWithWeather[i].place
            val weather: CurrentWeather = map.placesWithWeather[i].currentWeather!!
            assertEquals(place.lat, weather.coord.lat, 0.01)
            assertEquals(place.name, map.markers[i]!!.snippet)
            assertEquals(LatLng(place.lat, place.lng), map.markers[i]!!.position)
        }
        // MapProbe counts the markers on the map itself, which must match the activity's two
        // markers.
        assertEquals(2, MapProbe.markers(map.mMap).size)
        // The page's place (index 1, Tokyo) is selected and centred.
        assertTrue(map.markers[1]!!.isInfoWindowShown)
        assertEquals(35.68, MapProbe.cameraTarget(map.mMap).latitude, 1e-6)
        // The place list: a tap on London's row centres the map there and closes the list.
        map.findViewById<View>(R.id.bt_place_list_map)!!.performClick()
        val rows = map.findViewById<RecyclerView>(R.id.rv_places_map)!!
        // The rows are measured and laid out at 1080 by 1920 because RecyclerView creates no view
        // holders before layout, and the lookup below would otherwise return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The camera moves to London's 51.5 and the list container is hidden.
        assertEquals(51.5, MapProbe.cameraTarget(map.mMap).latitude, 1e-6)
        assertEquals(View.GONE, map.findViewById<View>(R.id.cl_place_list_map)!!.visibility)
    }
}
