/*
 * Drives the place list the way a user would, under Robolectric, with the app, database and
 * preference store taken from the WeatherStandIn rule. start() seeds a last location and two
 * places, 012345 and London, before any screen opens. Each test calls openList, which opens the
 * main screen, waits for one pager page per place and taps the search button to push
 * PlaceListFragment. Helpers then act on it: pick types a city and taps the first result, editMode
 * opens the edit list, and drag sends a touch gesture to a row's handle. Results are checked on
 * views, on the fragment's lists and directly in the Place table through storedPlaces.
 */
package app.place

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.DatabaseProvider
import app.events.TemperatureUnitChangedEvent
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.android.billingclient.api.TestBilling
import com.ralretra.weathersunnypro.vo.Place
import dagger.internal.InstanceFactory
import event.PressureUnitChangedEvent
import event.WindUnitChangedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import settings.WindSpeedUnit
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
import testing.WeatherStandIn
import testing.until
import testing.deviceOnline
import java.time.Duration

/** The place list, opened from the main screen's list button, with the weather stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class PlaceListTest {
    @get:Rule
    val process = AppProcess()

    @get:Rule
    val standIn = WeatherStandIn()
    /**
     * These are getters, not stored values, so each access reads whatever the rule holds at that
     * moment.
     */
    private val app get() = standIn.app
    private val db get() = standIn.db
    private val store get() = standIn.store

    @Before
    fun start() {
        // The value comes first and the key second; these coordinates match place 012345 added
        // below.
        store.putValue(48.85f, "last_location_lat_key")
        store.putValue(2.35f, "last_location_lng_key")
        // runBlocking waits for both adds, so the places are in the table before any test opens
        // the main screen.
        runBlocking {
            val places = PlaceRepository(db.placeDao())
            // Insertion order is the row and page order the tests rely on: the current-location
            // entry first (index 0) and London second (index 1).
            places.addPlace(Place("012345", 0, "Мое местоположение", 48.85, 2.35))
            places.addPlace(Place("2643743", 0, "London", 51.5, -0.12))
        }
    }

    /**
     * The pager must first hold one page per stored place: 2 for the seeded places, 3 when a test
     * adds Paris. The list counts as open only once a PlaceListFragment has a view, and that
     * fragment is returned together with the activity.
     */
    private fun openList(pages: Int = 2): Pair<MainActivity, PlaceListFragment> {
        val activity = standIn.openMain()
        until("the pages") { activity.mainViewPagerAdapter?.itemCount == pages }
        activity.binding.searchButton.performClick()
        until("the list") { activity.supportFragmentManager.fragments.any { it is PlaceListFragment && it.view != null } }
        return activity to activity.supportFragmentManager.fragments.first { it is PlaceListFragment } as PlaceListFragment
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 size, so the holder for position is
     * bound before it is looked up. A position outside the laid-out area has no holder, and the !!
     * then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theListShowsEachPlaceWithItsWeatherAndATapSelectsItsPage() {
        val (activity, list) = openList()
        val rows = list.binding!!.rvPlaces
        until("London's weather") {
            rows.adapter?.itemCount == 2 && list.placesWithWeather[1].currentWeather != null && list.placesWithWeather[1].forecastWeather != null
        }
        val london = rows.row(1)
        assertEquals("London", london.findViewById<TextView>(R.id.tv_place_name)!!.text.toString())
        // A whole number with a degree sign, possibly negative, such as 12° or -3°.
        assert(london.findViewById<TextView>(R.id.tv_place_temperature)!!.text.matches(Regex("-?\\d+°")))
        assert(london.findViewById<TextView>(R.id.tv_place_weather_temperature_range)!!.text.startsWith("H:"))
        // Two-digit hours and minutes, such as 09:05.
        assert(london.findViewById<TextView>(R.id.tv_place_time)!!.text.matches(Regex("\\d\\d:\\d\\d")))
        // The tap pops the list off the back stack and turns the pager to the tapped place's page,
        // index 1.
        london.performClick()
        until("back on the pager") { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(1, activity.binding.viewPager.currentItem)
    }

    @Test
    fun theBackArrowRunsTheInterstitialAndReturnsToTheFirstPageAndTheBackKeyClosesTheList() {
        val (activity, list) = openList()
        // Page 1 is set first, so landing on page 0 afterwards shows that the back arrow moved the
        // pager and not that it never changed.
        activity.binding.viewPager.setCurrentItem(1, false)
        (list.binding!!.btBack as View).performClick()
        until("back on the pager") { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(0, activity.binding.viewPager.currentItem)
        // The back arrow closes only the list; the activity keeps running.
        assertEquals(false, activity.isFinishing)
        activity.binding.searchButton.performClick()
        until("the list again") { activity.supportFragmentManager.backStackEntryCount == 1 }
        // The system back key on the reopened list pops it too, and the activity again keeps
        // running.
        activity.onBackPressed()
        until("closed by the back key") { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun searchRanksTheSeededCitiesAndAnEmptyResultShowsItsView() {
        val (_, list) = openList()
        (list.binding!!.etSearch as EditText).setText("Lond")
        until("results") { list.searchResults.isNotEmpty() }
        assertEquals("London", list.searchResults[0].city)
        // At most 15 results, the LIMIT of the search query.
        assert(list.searchResults.size <= 15)
        assertEquals(View.GONE, list.binding!!.viewNoResult.visibility)
        (list.binding!!.etSearch as EditText).setText("Zzqxw")
        until("no result") { list.searchResults.isEmpty() && list.binding!!.viewNoResult.visibility == View.VISIBLE }
    }

    /**
     * The wait requires the first result to be exactly the typed city, so the tap cannot land on a
     * result left over from earlier text. The looper is idled after the tap so the work it posts
     * runs before the caller checks anything.
     */
    private fun pick(list: PlaceListFragment, text: String) {
        (list.binding!!.etSearch as EditText).setText(text)
        until("results for $text") { list.searchResults.firstOrNull()?.city == text }
        (list.binding!!.rvSearchResult as RecyclerView).row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null until a PlaceDetailFragment has a view; the tests treat null as "no preview
     * open".
     */
    private fun MainActivity.preview() =
        supportFragmentManager.fragments.firstOrNull { it is PlaceDetailFragment && it.view != null } as PlaceDetailFragment?

    private fun MainActivity.selectionTitle() =
        popupWindowSelection.contentView.findViewById<TextView>(R.id.popup_select_title)!!.text.toString()

    /**
     * Reads ids straight from the Place table, sorted by its order column (backticked because
     * ORDER is an SQL keyword), so the check sees what was stored rather than what the list shows.
     * generateSequence ends at the first null, which comes when moveToNext fails, and use closes
     * the cursor.
     */
    private fun storedPlaces(activity: MainActivity): List<String> =
        activity.mainViewModel.placeRepository.placeDao.db.openHelper.readableDatabase.query("SELECT id FROM Place ORDER BY `order`").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun aFreeUserGetsFiveSearchesAPeriodThenTheUpgradePopup() {
        val (activity, list) = openList()
        // Five rounds: pick Paris, wait for the preview, back out to the list.
        repeat(5) {
            pick(list, "Paris")
            until("the preview") { activity.preview() != null }
            activity.onBackPressed()
            until("back on the list") { activity.preview() == null }
        }
        // The sixth pick opens the selection popup with the search-limit title, and no preview
        // appears.
        pick(list, "Paris")
        until("the upgrade popup") { activity.popupWindowSelection.isShowing }
        assertEquals(app.getString(R.string.popup_select_title_search_limit), activity.selectionTitle())
        assertEquals(null, activity.preview())
    }

    @Test
    fun thePreviewShowsTheCitysWeatherAndAFreeUserPastTwoPlacesGetsThePlaceLimitPopup() {
        val (activity, list) = openList()
        pick(list, "Paris")
        // A whole-degree temperature in the preview shows its weather has loaded.
        until("the preview's weather") { activity.preview()?.includedWeatherBinding?.tvTemp?.text?.matches(Regex("-?\\d+°")) == true }
        val weather = activity.preview()!!.includedWeatherBinding!!
        assertEquals("Paris", weather.tvCity.text.toString())
        assert(weather.tvDescription.text.isNotEmpty())
        // With the two seeded places stored, tapping the preview's content opens the place-limit
        // popup, and the table keeps only those two ids.
        activity.preview()!!.binding!!.content.performClick()
        until("the place-limit popup") { activity.popupWindowSelection.isShowing }
        assertEquals(app.getString(R.string.popup_select_title_place_limit), activity.selectionTitle())
        assertEquals(listOf("012345", "2643743"), storedPlaces(activity))
    }

    @Test
    fun aPremiumUserAddsThePreviewedCityWithItsWeatherUpToFifteenPlaces() {
        // With paid set, the splash activity's purchase check stores the premium flag; idling the
        // looper lets that check finish before the main screen opens.
        TestBilling.paid = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val (activity, list) = openList()
        pick(list, "Paris")
        until("the preview's weather") { activity.preview()?.includedWeatherBinding?.tvTemp?.text?.matches(Regex("-?\\d+°")) == true }
        activity.preview()!!.binding!!.content.performClick()
        until("Paris in the list with its weather, the loading gone") {
            list.placesWithWeather.any { it.place.name == "Paris" && it.currentWeather != null } && !activity.loadingIndicator.dialog.isShowing
        }
        // Paris is stored last, under id 1000000000, and its current weather is written to
        // CurrentWeather under the same id.
        assertEquals("1000000000", storedPlaces(activity).last())
        until("Paris's weather stored") {
            db.openHelper.readableDatabase.query("SELECT placeId FROM CurrentWeather WHERE placeId = ?", arrayOf("1000000000")).use { it.count > 0 }
        }
        // Twelve more places make 15: the 2 seeded ones, Paris and these 12.
        runBlocking {
            (1..12).forEach { activity.mainViewModel.placeRepository.addPlace(Place("p$it", 0, "Place $it", 10.0 + it, 20.0)) }
        }
        until("fifteen places") { list.placeViewModel.favoritesLiveData.value?.size == 15 }
        // A sixteenth place, Berlin, shows the notice popup instead of being added, and the table
        // stays at 15 rows.
        pick(list, "Berlin")
        until("the preview") { activity.preview() != null }
        activity.preview()!!.binding!!.content.performClick()
        until("the premium limit notice") { activity.popupWindowNotice.isShowing }
        assertEquals(15, storedPlaces(activity).size)
    }

    /**
     * The edit list is a RecyclerView separate from rvPlaces, reached through the list's menu.
     */
    private fun PlaceListFragment.editMode(): RecyclerView {
        (binding!!.btMenu as View).performClick()
        menuBinding!!.btEditList.performClick()
        return binding!!.rvPlacesEdit as RecyclerView
    }

    /** Drags a row of the edit list by its handle, a quarter row at a time, the given number of rows. */
    private fun drag(rows: RecyclerView, from: Int, by: Float) {
        // The handle's rectangle is moved into the RecyclerView's coordinates, since the touch
        // events are sent to the RecyclerView.
        val handle = rows.row(from).findViewById<View>(R.id.bt_change_order)!!
        val at = Rect().also { handle.getDrawingRect(it); rows.offsetDescendantRectToMyCoords(handle, it) }
        // A quarter of by rows: with by = -1.2 and a 150-pixel row, step is -45, so the four moves
        // carry the finger 180 pixels up.
        val step = rows.row(from).height * by / 4
        // Each move is stamped 20 ms after the previous one.
        var time = SystemClock.uptimeMillis()
        // Every event keeps the handle's x position; only y changes along the gesture.
        fun touch(action: Int, y: Float) = rows.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), y, 0))
        touch(MotionEvent.ACTION_DOWN, at.exactCenterY())
        for (i in 1..4) {
            time += 20
            touch(MotionEvent.ACTION_MOVE, at.exactCenterY() + step * i)
            // row(0) is called only for its measure and layout, which rerun the layout between
            // moves.
            rows.row(0)
        }
        // The finger lifts where the last move left it.
        touch(MotionEvent.ACTION_UP, at.exactCenterY() + step * 4)
        // The drop's animations run frame by frame.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    @Test
    fun inEditModeADragReordersThePlacesButNotTheCurrentLocationAndDoneSavesTheOrder() {
        // Paris is added third, giving three pages and three rows.
        runBlocking { PlaceRepository(db.placeDao()).addPlace(Place("2988507", 0, "Paris", 48.85, 2.35)) }
        val (activity, list) = openList(3)
        until("three rows") { list.placesWithWeather.size == 3 }
        val rows = list.editMode()
        // Row 0, the current location, shows neither a reorder handle nor a delete button.
        assertEquals(View.INVISIBLE, rows.row(0).findViewById<View>(R.id.bt_change_order)!!.visibility)
        assertEquals(View.INVISIBLE, rows.row(0).findViewById<View>(R.id.bt_delete_left)!!.visibility)
        // Dragging row 2 up by 1.2 rows moves Paris above London.
        drag(rows, 2, -1.2f)
        assertEquals(listOf("012345", "2988507", "2643743"), list.placesWithWeather.map { it.place.id })
        // Dragging Paris, now row 1, up by 1.2 rows would place it above the current location, yet
        // the order stays the same: row 0 cannot be displaced.
        drag(rows, 1, -1.2f)
        assertEquals(listOf("012345", "2988507", "2643743"), list.placesWithWeather.map { it.place.id })
        (list.binding!!.btDone as TextView).performClick()
        // Done writes the new order both to the Place table and to the activity's placeList.
        until("the order stored") { storedPlaces(activity) == listOf("012345", "2988507", "2643743") }
        assertEquals(listOf("012345", "2988507", "2643743"), activity.placeList.map { it.id })
    }

    @Test
    fun aConfirmedDeleteRemovesThePlaceAndTheWidgetShowingItFallsBackToTheCurrentLocation() {
        // The widget is pointed at London before the list opens.
        store.putValue("2643743", "widget_place_id_key")
        store.putValue("London", "widget_place_name_key")
        val (activity, list) = openList()
        until("two rows") { list.placesWithWeather.size == 2 }
        // Deleting London (row 1) first asks for confirmation in the selection popup, whose title
        // ends with the place's name.
        list.editMode().row(1).findViewById<View>(R.id.bt_delete_left)!!.performClick()
        assert(activity.popupWindowSelection.isShowing)
        assertEquals(app.getString(R.string.popup_select_title_delete_place) + " London?", activity.selectionTitle())
        // Confirming removes London, and the widget's id and name keys switch to those of place
        // 012345.
        activity.popupWindowSelection.contentView.findViewById<View>(R.id.bt_popup_select_positive)!!.performClick()
        until("London deleted") { storedPlaces(activity) == listOf("012345") && store.getWidgetPlaceId() == "012345" }
        assertEquals("Мое местоположение", store.prefs.getString("widget_place_name_key", null))
        assertEquals(listOf("012345"), list.placesWithWeather.map { it.place.id })
    }

    /**
     * The page's temperature comes from current weather in kelvin. For example, 293.15 K shows as
     * 20° in Celsius and as 68° (20 * 9 / 5 + 32) in Fahrenheit, each rounded with Math.round.
     */
    @Test
    fun theWeatherPagesFollowATemperatureUnitChosenInTheListsMenu() {
        val (activity, list) = openList()
        val page = activity.pageAt(0)!!
        until("the page's weather") { page.currentWeather != null && page.forecastWeather != null }
        val kelvin = page.currentWeather!!.main.temp
        // Pairs the page's main temperature text with its daily forecast adapter's unit, so a
        // change of unit is checked in both places.
        val shown = { page.mainInfoBinding.tvTemp.text.toString() to (page.binding.forecastList.adapter as app.placeedit.DailyForecastAdapter).unit }
        assertEquals("${Math.round(kelvin - 273.15)}°" to units.TemperatureUnit.Celsius, shown())
        (list.binding!!.btMenu as View).performClick()
        list.menuBinding!!.btFahrenheit.performClick()
        activity.onBackPressed()
        // The pager page follows Fahrenheit once the list is closed.
        until("back on the pager") { activity.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals("${Math.round((kelvin - 273.15) * 9 / 5 + 32)}°" to units.TemperatureUnit.Fahrenheit, shown())
        activity.binding.searchButton.performClick()
        // The reopened list must be a new fragment, not the one just popped, hence the !== list
        // check; last picks the newest.
        until("the list again") { activity.supportFragmentManager.fragments.any { it is PlaceListFragment && it !== list && it.view != null } }
        val again = activity.supportFragmentManager.fragments.last { it is PlaceListFragment } as PlaceListFragment
        (again.binding!!.btMenu as View).performClick()
        again.menuBinding!!.btCelsius.performClick()
        // Switching back to Celsius in the new list updates the page at once, with no reopening.
        assertEquals("${Math.round(kelvin - 273.15)}°" to units.TemperatureUnit.Celsius, shown())
    }

    /**
     * Records every unit-change event posted to the default EventBus in arrival order; all three
     * subscriber methods append to one list.
     */
    class UnitEvents {
        val posted = ArrayList<Any>()
        @Subscribe fun on(event: TemperatureUnitChangedEvent) { posted += event }
        @Subscribe fun on(event: WindUnitChangedEvent) { posted += event }
        @Subscribe fun on(event: PressureUnitChangedEvent) { posted += event }
    }

    @Test
    fun theMenusUnitsAreStoredTheirEventsPostedAndTheTemperaturesShownFollow() {
        // Registered before the list opens, so every event from the menu is recorded.
        val events = UnitEvents().also { EventBus.getDefault().register(it) }
        val (_, list) = openList()
        until("London's weather") { list.placesWithWeather.getOrNull(1)?.currentWeather != null }
        val kelvin = list.placesWithWeather[1].currentWeather!!.main.temp
        // Reads row 1 afresh on each call, laying the list out again, so later calls see the
        // current text.
        val temperature = { (list.binding!!.rvPlaces as RecyclerView).row(1).findViewById<TextView>(R.id.tv_place_temperature)!!.text.toString() }
        assertEquals("${Math.round(kelvin - 273.15)}°", temperature())
        (list.binding!!.btMenu as View).performClick()
        with(list.menuBinding!!) {
            btFahrenheit.performClick()
            btMph.performClick()
            btMmhg.performClick()
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(ivCheckFahrenheit, ivCheckMph, ivCheckMmhg).map { it.visibility })
        }
        // London's row follows Fahrenheit at once.
        assertEquals("${Math.round((kelvin - 273.15) * 9 / 5 + 32)}°", temperature())
        // Each choice is stored in the preference store: Celsius off, wind in Mph, and is_hpa_key
        // false.
        assertEquals(false, store.isCelsius())
        assertEquals(WindSpeedUnit.Mph, store.windSpeedUnit())
        assertEquals(false, store.prefs.getBoolean("is_hpa_key", true))
        // Exactly one event per click, in the order of the clicks.
        assertEquals(listOf(TemperatureUnitChangedEvent::class, WindUnitChangedEvent::class, PressureUnitChangedEvent::class), events.posted.map { it::class })
        EventBus.getDefault().unregister(events)
    }
}
