/*
 * Fetches each weather kind through WeatherRepository from the WeatherServer into a real
 * AppDatabase, then checks caching. start() wires the repository with the database's DAO
 * providers, a WidgetUpdater and a PreferenceStore. ask wraps one kind in a WeatherDataSource, and
 * await polls its LiveData until it settles. The tests compare server.requestCount() before and
 * after a call to tell a network fetch from a cache read.
 */
package app.repository

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.resource.ResultState
import app.data.resource.Status
import app.di2.DatabaseProvider
import app.location.WidgetUpdater
import app.util.DependencyModule
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.db.AppDatabase
import com.ralretra.weathersunnypro.vo.AirPollution
import com.ralretra.weathersunnypro.vo.ChartWeather
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import com.ralretra.weathersunnypro.vo.OneCallDataWeather
import com.yariksoffice.lingver.Lingver
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import testing.apiClientProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.weather.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    @get:Rule
    val process = AppProcess()

    private lateinit var server: WeatherServer
    private lateinit var db: AppDatabase
    private lateinit var repository: WeatherRepository

    @Before
    fun start() {
        server = WeatherServer.start(0)
        WeatherServer.setKeys(server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The graph, as the app's component wires it.
        val module = DependencyModule()
        val application = InstanceFactory.create(app)
        // The database is wrapped once, and every DAO provider below reads that wrapper, so all
        // the DAOs share one database that stop() closes.
        val database = InstanceFactory.create(DatabaseProvider(module, application, 3).get()!!)
        db = database.get() as AppDatabase
        val store = PreferenceStore().apply { prefs = DatabaseProvider(module, application, 7).get() as SharedPreferences }
        repository = WeatherRepositoryFactory(apiClientProvider(), DatabaseProvider(module, database, 4),
            DatabaseProvider(module, database, 2), DatabaseProvider(module, database, 0), DatabaseProvider(module, database, 1),
            DatabaseProvider(module, database, 5), InstanceFactory.create(WidgetUpdater(app)), InstanceFactory.create(store)).get() as WeatherRepository
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /**
     * type picks the kind; the casts in the tests pair 0 with AirPollution, 1 ChartWeather, 2
     * CurrentWeather, 3 ForecastWeather and 4 OneCallDataWeather.
     */
    private fun ask(type: Int, placeId: String = "p1", lat: Double = 48.85, lng: Double = 2.35) =
        await(WeatherDataSource(placeId, repository, lat, lng, type).getLiveData())

    /**
     * Observing makes the LiveData active. Up to 500 rounds then idle the main looper and sleep 10
     * ms, about five seconds in all. It returns on ERROR, or on SUCCESS with data; loading states
     * and SUCCESS without data keep it waiting.
     */
    private fun await(live: LiveData<ResultState>): ResultState {
        live.observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = live.value
            if (state != null && (state.status == Status.ERROR || state.status == Status.SUCCESS && state.data != null)) return state
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun eachKindIsFetchedStoredAndHandedOnThenReadFromTheCache() {
        val air = ask(0).data as AirPollution
        val chart = ask(1).data as ChartWeather
        val current = ask(2).data as CurrentWeather
        // The forecast is taken through getWeatherLiveData directly; ask(3) later reads the same
        // stored forecast.
        val forecast = await(repository.getWeatherLiveData(48.85, 2.35, "p1")).data as ForecastWeather
        val oneCall = ask(4).data as OneCallDataWeather
        assertEquals(listOf("p1", "p1", "p1", "p1", "p1"), listOf(air.placeId, chart.placeId, current.placeId, forecast.placeId, oneCall.placeId))
        assertEquals(48.85, current.coord.lat, 1e-6)
        assertEquals(2.35, forecast.lng, 1e-6)
        // Stored with the place's local time as its time id.
        assertTrue(Math.abs(forecast.timeId - (System.currentTimeMillis() / 1000 + forecast.timezoneOffset)) < 60)
        // One request per kind, five in all.
        val sent = server.requestCount()
        assertEquals(5, sent)

        // Inside the stale window, a second or more later, the cache answers and no request goes out.
        Thread.sleep(1100)
        assertEquals(chart, ask(1).data)
        assertEquals(current, ask(2).data)
        assertEquals(forecast, ask(3).data)
        assertEquals(oneCall, ask(4).data)
        assertEquals(air, ask(0).data)
        // All five answers came from the cache, so the request count is unchanged.
        assertEquals(sent, server.requestCount())
    }

    @Test
    fun aChangedLanguageOrAForcedReloadFetchesAgain() {
        ask(2, "012345")
        val sent = server.requestCount()
        // With the locale switched to fr, the same place is fetched again: one more request.
        Lingver.getInstance().setLocale(RuntimeEnvironment.getApplication(), "fr")
        ask(2, "012345")
        assertEquals(sent + 1, server.requestCount())
        @Suppress("UNCHECKED_CAST")
        val clear = ClearCurrentWeatherJob(repository, null) as suspend CoroutineScope.() -> Unit
        runBlocking { withContext(Dispatchers.IO, clear) }
        val reloaded = ask(2, "012345").data as CurrentWeather
        assertEquals(sent + 2, server.requestCount())
        assertTrue(!reloaded.isForceReload)
    }

    @Test
    fun aRefusedRequestReachesTheErrorResult() {
        // Latitude 123 lies outside -90 to 90; the refused request ends in an ERROR state with a
        // non-empty message.
        val state = ask(2, "p2", lat = 123.0)
        assertEquals(Status.ERROR, state.status)
        assertTrue(state.message!!.isNotEmpty())
    }
}
