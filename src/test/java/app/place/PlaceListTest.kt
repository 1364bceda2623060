package app.place

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.DatabaseProvider
import app.repository.PlaceRepository
import app.util.ContextLocaleUtil
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.android.billingclient.api.TestBilling
import com.ralretra.weathersunnypro.vo.Place
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.deviceOnline
import java.time.Duration

/** The place list, opened from the main screen's list button, with the weather stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class PlaceListTest {
    @get:Rule
    val process = AppProcess()

    private lateinit var server: WeatherServer
    private lateinit var app: Application
    private lateinit var db: AppDatabase
    private lateinit var store: PreferenceStore

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        val application = InstanceFactory.create(app)
        db = DatabaseProvider(ContextLocaleUtil(), application, 3).get() as AppDatabase
        store = PreferenceStore().apply { prefs = DatabaseProvider(ContextLocaleUtil(), application, 7).get() as SharedPreferences }
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
        deviceOnline()
        runBlocking {
            val places = PlaceRepository(db.chartWeatherDao())
            places.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35))
            places.addPlace(Place("2643743", 0, "London", 51.5, -0.12))
        }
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

    private fun openList(): Pair<MainActivity, PlaceListFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        controller.get().setTheme(R.style.Theme_Weather)
        val activity = controller.setup().get()
        until("two pages") { activity.mainViewPagerAdapter?.itemCount == 2 }
        activity.binding.searchButton.performClick()
        until("the list") { activity.supportFragmentManager.fragments.any { it is PlaceListFragment && it.view != null } }
        return activity to activity.supportFragmentManager.fragments.first { it is PlaceListFragment } as PlaceListFragment
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theListShowsEachPlaceWithItsWeatherAndATapSelectsItsPage() {
        val (activity, list) = openList()
        val rows = list.binding!!.j
        until("London's weather") {
            rows.adapter?.itemCount == 2 && list.placesWithWeather[1].currentWeather != null && list.placesWithWeather[1].forecastWeather != null
        }
        val london = rows.row(1)
        assertEquals("London", london.findViewById<TextView>(R.id.tv_place_name)!!.text.toString())
        assert(london.findViewById<TextView>(R.id.tv_place_temperature)!!.text.matches(Regex("-?\\d+°")))
        assert(london.findViewById<TextView>(R.id.tv_place_weather_temperature_range)!!.text.startsWith("H:"))
        assert(london.findViewById<TextView>(R.id.tv_place_time)!!.text.matches(Regex("\\d\\d:\\d\\d")))
        london.performClick()
        until("back on the pager") { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(1, activity.binding.viewPager.currentItem)
    }

    @Test
    fun searchRanksTheSeededCitiesAndAnEmptyResultShowsItsView() {
        val (_, list) = openList()
        (list.binding!!.g as EditText).setText("Lond")
        until("results") { list.searchResults.isNotEmpty() }
        assertEquals("London", list.searchResults[0].city)
        assert(list.searchResults.size <= 15)
        assertEquals(View.GONE, list.binding!!.m.visibility)
        (list.binding!!.g as EditText).setText("Zzqxw")
        until("no result") { list.searchResults.isEmpty() && list.binding!!.m.visibility == View.VISIBLE }
    }

    private fun pick(list: PlaceListFragment, text: String) {
        (list.binding!!.g as EditText).setText(text)
        until("results for $text") { list.searchResults.firstOrNull()?.city == text }
        (list.binding!!.l as RecyclerView).row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.preview() =
        supportFragmentManager.fragments.firstOrNull { it is PlaceDetailFragment && it.view != null } as PlaceDetailFragment?

    private fun MainActivity.selectionTitle() =
        popupWindowSelection.contentView.findViewById<TextView>(R.id.popup_select_title)!!.text.toString()

    private fun storedPlaces(activity: MainActivity): List<String> =
        activity.mainViewModel.placeRepository.placeDao.db.openHelper.readableDatabase.query("SELECT id FROM Place ORDER BY `order`").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun aFreeUserGetsFiveSearchesAPeriodThenTheUpgradePopup() {
        val (activity, list) = openList()
        repeat(5) {
            pick(list, "Paris")
            until("the preview") { activity.preview() != null }
            activity.onBackPressed()
            until("back on the list") { activity.preview() == null }
        }
        pick(list, "Paris")
        until("the upgrade popup") { activity.popupWindowSelection.isShowing }
        assertEquals(app.getString(R.string.popup_select_title_search_limit), activity.selectionTitle())
        assertEquals(null, activity.preview())
    }

    @Test
    fun thePreviewShowsTheCitysWeatherAndAFreeUserPastTwoPlacesGetsThePlaceLimitPopup() {
        val (activity, list) = openList()
        pick(list, "Paris")
        until("the preview's weather") { activity.preview()?.includedWeatherBinding?.p?.text?.matches(Regex("-?\\d+°")) == true }
        val weather = activity.preview()!!.includedWeatherBinding!!
        assertEquals("Paris", weather.q.text.toString())
        assert(weather.s.text.isNotEmpty())
        activity.preview()!!.binding!!.content.performClick()
        until("the place-limit popup") { activity.popupWindowSelection.isShowing }
        assertEquals(app.getString(R.string.popup_select_title_place_limit), activity.selectionTitle())
        assertEquals(listOf("012345", "2643743"), storedPlaces(activity))
    }

    @Test
    fun aPremiumUserAddsThePreviewedCityWithItsWeatherUpToFifteenPlaces() {
        TestBilling.paid = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val (activity, list) = openList()
        pick(list, "Paris")
        until("the preview's weather") { activity.preview()?.includedWeatherBinding?.p?.text?.matches(Regex("-?\\d+°")) == true }
        activity.preview()!!.binding!!.content.performClick()
        until("Paris in the list with its weather") {
            list.placesWithWeather.any { it.place.name == "Paris" && it.currentWeather != null }
        }
        assertEquals("1000000000", storedPlaces(activity).last())
        runBlocking {
            (1..12).forEach { activity.mainViewModel.placeRepository.addPlace(Place("p$it", 0, "Place $it", 10.0 + it, 20.0)) }
        }
        until("fifteen places") { list.placeViewModel.favoritesLiveData.value?.size == 15 }
        pick(list, "Berlin")
        until("the preview") { activity.preview() != null }
        activity.preview()!!.binding!!.content.performClick()
        until("the premium limit notice") { activity.popupWindowNotice.isShowing }
        assertEquals(15, storedPlaces(activity).size)
    }
}
