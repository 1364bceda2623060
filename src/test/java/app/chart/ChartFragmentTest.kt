/*
 * Drives the hourly chart from the main screen under Robolectric. The WeatherStandIn rule supplies
 * the server, database and preference store, and London is added before each test. Each test opens
 * the main screen, waits with until() for London's hourly list, then taps an hour or the guiding
 * bubble. chartShown() then waits until the ChartFragment's day list has items and a laid-out
 * second row. The checks cover which day opens, the temperatures and date title drawn, every day
 * being open in the dark theme, the shop offer when a day is locked, and the no-data notice when
 * the server is stopped.
 */
package app.chart

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.DatabaseProvider
import app.events.DensityUtils
import app.repository.PlaceRepository
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.main.chart.ChartView
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import com.ralretra.weathersunnypro.vo.ChartWeather
import com.ralretra.weathersunnypro.vo.Place
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.deviceOnline
import java.time.Duration

/** The hourly chart, opened from the main screen's page of London with the weather stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class ChartFragmentTest {
    @get:Rule
    val process = AppProcess()

    @get:Rule
    val standIn = WeatherStandIn()
    /**
     * These are getters, not stored values: a plain initializer would read the rule when the class
     * is constructed, before JUnit applies the rule.
     */
    private val server get() = standIn.server
    private val app get() = standIn.app
    private val db get() = standIn.db
    private val store get() = standIn.store

    /**
     * The id "2643743" and latitude 51.5 are what the opened chart is later checked against.
     */
    private val london = Place("2643743", 0, "London", 51.5, -0.12)

    @Before
    fun start() {
        // London is added through the repository before the activity opens, so the main screen
        // starts with London's page at index 0.
        runBlocking { PlaceRepository(db.placeDao()).addPlace(london) }
    }

    /** The main screen with London's page and its hourly forecast shown. */
    private fun mainScreen(): MainActivity {
        val activity = standIn.openMain()
        // Waits for a view holder at position 1, so both the first and second hours exist to be
        // tapped.
        until("London's hours") { activity.pageAt(0)?.binding?.hourlyList?.findViewHolderForAdapterPosition(1) != null }
        return activity
    }

    /**
     * Returns null while no ChartFragment is attached; the back-navigation checks wait for that
     * null.
     */
    private fun MainActivity.chart() = supportFragmentManager.fragments.filterIsInstance<ChartFragment>().firstOrNull()

    private fun ChartFragment.days() = binding!!.rvList as RecyclerView

    private fun MainActivity.chartShown(): ChartFragment {
        // First waits for any days in the adapter, then for row 1 to be laid out, because the
        // tests click rows 1 and 2 right after this returns.
        until("the chart's days") { chart()?.binding?.let { (it.rvList as RecyclerView).adapter?.itemCount ?: 0 } ?: 0 > 0 }
        val chart = chart()!!
        until("the day list laid out") { chart.days().findViewHolderForAdapterPosition(1) != null }
        return chart
    }

    @Test
    fun anHourOfThePageOpensThePlacesChartCutIntoDays() {
        val activity = mainScreen()
        // Taps the second hour; the chart is then expected for London with day index 1 selected.
        activity.pageAt(0)!!.binding.hourlyList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chart = activity.chartShown()
        assertFalse(activity.loadingIndicator.dialog.isShowing)
        assertEquals("2643743", chart.place.id)
        assertEquals(1, chart.selectedDayIndex)
        // The view model keys its chart data by place id. The value is a ResultState whose data is
        // the ChartWeather fetched for London.
        val data = chart.chartViewModel.chartLiveData[london.id]!!.value.let { (it as app.data.resource.ResultState).data as ChartWeather }
        assertEquals(51.5, data.lat, 0.01)
        // 120 hours of the chart call make five days of 24 hours; the second day is drawn.
        assertEquals(data.hourly.size / 24, chart.days().adapter!!.itemCount)
        // Day index 1 covers hours 24 to 47. ChartView must draw those temperatures, converted
        // with the stored Celsius setting, and the first of those hours gives the date title.
        val day = data.hourly.subList(24, 48)
        assertEquals(day.map { ChartView.toUnit(it.temp, store.isCelsius()) }, (chart.binding!!.chartView as ChartView).temperatures)
        assertEquals(DensityUtils.chartDateTitle(day[0].dt.toString()), (chart.binding!!.tvCurrentDate as TextView).text.toString())
        // No ad loads in the stand-in: after three tries the chart's ad box is hidden.
        until("no ad") { (chart.binding!!.adViewChart as View).visibility == View.GONE }
        (chart.binding!!.btBack as View).performClick()
        // The back button must detach the fragment, and until() polls until it is gone.
        until("back on the page") { activity.chart() == null }
    }

    @Test
    fun theChartBubbleOpensTodaysChartOnce() {
        val activity = mainScreen()
        val bubble = activity.pageAt(0)!!.requireView().findViewById<View>(R.id.layout_guiding_bubble_chart)!!
        assertEquals(View.VISIBLE, bubble.visibility)
        // The bubble opens today's chart (day 0) and is hidden afterwards.
        bubble.performClick()
        val chart = activity.chartShown()
        assertEquals(0, chart.selectedDayIndex)
        assertEquals(View.GONE, bubble.visibility)
        // The default is true, so this assertion passes only if false was actually written under
        // the key.
        assertFalse(store.prefs.getBoolean("should_show_guiding_bubble_for_chart_key", true))
    }

    @Test
    fun everyDayIsOpenWhileTheThemeIsDark() {
        val activity = mainScreen()
        activity.pageAt(0)!!.binding.hourlyList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chart = activity.chartShown()
        // PreferenceStore.getTheme() is always Dark in this build, so no day is locked.
        chart.days().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No upgrade popup shows, and the adapter's selection moves to row 2.
        assertFalse(activity.popupWindowSelection.isShowing)
        assertEquals(2, (chart.days().adapter as DateAdapter).selectedPosition)
    }

    @Test
    fun outsideTheDarkThemeALaterDayOffersTheShop() {
        val activity = mainScreen()
        activity.pageAt(0)!!.binding.hourlyList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("the chart") { activity.chart()?.binding != null }
        // Set as soon as the fragment has a binding and before the day list is awaited, so the tap
        // below meets the locked-day rules.
        activity.chart()!!.isDarkTheme = false
        val chart = activity.chartShown()
        // The date title is captured before the tap so it can be compared afterwards.
        val title = (chart.binding!!.tvCurrentDate as TextView).text.toString()
        chart.days().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The day stays locked: the upgrade popup shows and the chart keeps today.
        assertTrue(activity.popupWindowSelection.isShowing)
        assertEquals(0, (chart.days().adapter as DateAdapter).selectedPosition)
        assertEquals(title, (chart.binding!!.tvCurrentDate as TextView).text.toString())
        // The popup's positive button must start ShopActivity.
        activity.popupWindowSelection.contentView.findViewById<View>(R.id.bt_popup_select_positive)!!.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutChartDataTheNoDataNoticeShowsAndClosesTheChart() {
        val activity = mainScreen()
        // With the server stopped the chart request cannot be answered. The no-data notice must
        // appear with the loading dialog already gone.
        server.stop()
        activity.pageAt(0)!!.binding.hourlyList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("no-data notice") { activity.popupWindowNotice.isShowing }
        val notice = activity.popupWindowNotice.contentView
        assertEquals(activity.getString(R.string.chart_error_no_data_title), notice.findViewById<TextView>(R.id.popup_notice_title)!!.text.toString())
        assertFalse(activity.loadingIndicator.dialog.isShowing)
        // Closing the notice also removes the chart fragment.
        notice.findViewById<View>(R.id.bt_close_popup_notice)!!.performClick()
        until("back on the page") { activity.chart() == null }
    }
}
