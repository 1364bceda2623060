/*
 * Places the small weather widget through Robolectric's AppWidgetManager shadow, with
 * WeatherServer answering the app's weather requests, and checks fetching, drawing, refreshing,
 * opening the app, disabling, resizing and the offline placeholder. start() brings up the server
 * and points the app's keys at it, takes the app's preferences and database from DatabaseProvider,
 * and seeds the stored location the widget fetches for. The widget's fetching runs off the main
 * thread, so each test waits with until(), which alternates idling the main looper with short real
 * sleeps. place() returns the widget id and a lambda that reads the widget's view again on each
 * call, so every check sees the latest drawing.
 */
package com.ralretra.weathersunnypro.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di2.DatabaseProvider
import app.events.DensityUtils
import app.util.DependencyModule
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.CurrentWeather
import dagger.internal.InstanceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.weather.WeatherServer
import testing.AppProcess
import java.time.Duration
import java.util.concurrent.Executors

/** One widget placed on the home screen, with the weather stand-in behind the app. */
@RunWith(RobolectricTestRunner::class)
class WeatherWidgetTest {
    /**
     * Also starts WorkManager before each test, which the widget's background work needs.
     */
    @get:Rule
    val process = AppProcess()

    private lateinit var server: WeatherServer
    private lateinit var prefs: SharedPreferences
    private lateinit var db: AppDatabase
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and baseUrl() then gives the real one.
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        val module = DependencyModule()
        // The same provider returns the app's preferences or database depending on its last
        // argument, so each result is cast to the type expected.
        prefs = DatabaseProvider(module, InstanceFactory.create(app), 7).get() as SharedPreferences
        db = DatabaseProvider(module, InstanceFactory.create(app), 3).get() as AppDatabase
        // The current location, as the splash stored it.
        prefs.edit().putFloat("last_location_lat_key", 48.85f).putFloat("last_location_lng_key", 2.35f).commit()
    }

    @After
    fun stop() {
        server.stop()
        // The database is closed here so its instance does not carry into the next test.
        db.close()
    }

    /**
     * Checks the condition up to 300 times, each round advancing the looper by 50 ms and then
     * sleeping 20 ms of real time, so it gives up after about 6 s of sleeping and 15 s of looper
     * time.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(300) {
            // Runs the main-thread posts from the background work, including the widget updates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("never: $what")
    }

    private fun place(): Pair<Int, () -> View> {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // Creates a widget instance of this provider with the small layout and returns its id.
        val id = manager.createWidget(WeatherWidget::class.java, R.layout.i_weather_widget_small)
        return id to { manager.getViewFor(id) }
    }

    /**
     * The !! fails the test if the current layout lacks the view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun placingTheWidgetFetchesAndDrawsTheWeatherOfTheCurrentLocation() {
        val (_, view) = place()
        // Matches an optionally negative whole number followed by a degree sign, which the empty
        // or placeholder text never matches.
        until("the temperature") { text(view(), R.id.tv_widget_temperature).matches(Regex("-?\\d+°")) }
        // Room refuses the main thread.
        val current = Executors.newSingleThreadExecutor().submit<CurrentWeather> { db.currentWeatherDao().findByPlaceId("012345") }.get()
        // The stored row carries the seeded latitude, which shows the fetch used the stored
        // location.
        assertEquals(48.85, current.coord.lat, 0.01)
        // The widget's text is the stored temperature formatted by DensityUtils.celsiusText.
        assertEquals(DensityUtils.celsiusText(current.main.temp), text(view(), R.id.tv_widget_temperature))
        // For the current location the widget shows this fixed place label rather than a place
        // name.
        assertEquals("Мое местоположение", text(view(), R.id.tv_widget_place))
        // A second update inside ten seconds is drawn from the database without a new fetch.
        val sent = server.requestCount()
        // Sends the update broadcast explicitly to WeatherWidget, as the system does on an update.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WeatherWidget::class.java))
        until("the redraw") { text(view(), R.id.tv_widget_temperature).isNotEmpty() }
        // An unchanged request count shows the redraw came from the database.
        assertEquals(sent, server.requestCount())
    }

    @Test
    fun theRefreshButtonReachesTheReceiverWhichRefetches() {
        val (_, view) = place()
        until("the first drawing") { text(view(), R.id.tv_widget_temperature).matches(Regex("-?\\d+°")) }
        val sent = server.requestCount()
        // The refresh button's click is delivered as a broadcast to the app.
        view().findViewById<View>(R.id.bt_refresh)!!.performClick()
        val broadcasts = shadowOf(app).broadcastIntents.map { it.action }
        assertTrue(broadcasts.contains("com.ralretra.weathersunnypro.REFRESH_WIDGET"))
        // The refresh must send at least two more requests to the server.
        until("the refetch") { server.requestCount() >= sent + 2 }
    }

    @Test
    fun aTapOpensTheApp() {
        val (_, view) = place()
        until("the first drawing") { text(view(), R.id.tv_widget_temperature).matches(Regex("-?\\d+°")) }
        view().findViewById<View>(R.id.bt_open_app)!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        // Tapping the widget starts SplashActivity, the same entry point as the launcher.
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun disablingResetsTheWidgetKeysAndCancelsTheWork() {
        val (_, view) = place()
        until("the first drawing") { text(view(), R.id.tv_widget_temperature).matches(Regex("-?\\d+°")) }
        // Calls the callback directly on a new instance, as when the last widget is removed.
        WeatherWidget().onDisabled(app)
        // The place id is reset to an empty string rather than removed, so the null default is not
        // returned.
        assertEquals("", prefs.getString("widget_place_id_key", null))
        // The default is -1, so reading 0 shows the time was written back, not just removed.
        assertEquals(0L, prefs.getLong("widget_latest_update_time_key", -1))
        val work = WorkManager.getInstance(app).getWorkInfosByTag(WeatherWorker.TAG).get()
        // all{} is true for an empty list, so having no work under the tag also passes.
        assertTrue(work.all { it.state == WorkInfo.State.CANCELLED || it.state.isFinished })
    }

    @Test
    fun aResizedWidgetIsRedrawnMediumWhenLargeWidgetsAreOn() {
        // Set before placing so the widget already reads large widgets as enabled when it first
        // draws.
        prefs.edit().putBoolean("widget_enable_large_widget_key", true).commit()
        val (id, view) = place()
        until("the first drawing") { text(view(), R.id.tv_widget_temperature).matches(Regex("-?\\d+°")) }
        // The small layout has no hourly row, so this view is absent before the resize.
        assertEquals(null, view().findViewById<View>(R.id.tv_hour_6))
        val manager = AppWidgetManager.getInstance(app)
        // A width of 400 and a height of 300 are the sizes given to pick the medium layout.
        val options = Bundle().apply {
            putInt("appWidgetMinWidth", 400)
            putInt("appWidgetMaxHeight", 300)
        }
        // Stores the new options in the manager, then calls the callback directly because the
        // shadow does not call it.
        manager.updateAppWidgetOptions(id, options)
        WeatherWidget().onAppWidgetOptionsChanged(app, manager, id, options)
        // Waits until the sixth hour shows a two-digit value, which only the medium layout has.
        until("six hours") { view().findViewById<TextView>(R.id.tv_hour_6)?.text?.matches(Regex("\\d\\d")) == true }
    }

    @Test
    fun withoutDataTheWidgetShowsItsPlaceholder() {
        // With the server stopped before placing, every fetch fails and no weather row is stored.
        server.stop()
        val (_, view) = place()
        // Both the temperature and the place show the "--" placeholder when there is no data.
        until("the placeholder") { text(view(), R.id.tv_widget_temperature) == "--" && text(view(), R.id.tv_widget_place) == "--" }
    }
}
