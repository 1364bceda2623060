/*
 * Exercises AppDatabase directly: places through PlaceRepository and its jobs, a round trip for
 * each weather entity with its converted fields, and the world-city search. Room work runs on one
 * worker thread through offMain, while LiveData answers are drained by valueOf, which idles the
 * main looper. DispatchCallable runs a RoomSQLiteQuery against a DAO, and the type number passed
 * with it is the one each test pairs with that entity.
 */
package com.ralretra.weathersunnypro.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.di2.DatabaseProvider
import app.repository.PlaceDeleter
import app.repository.CoordinatesUpdater
import app.repository.PlaceOrderSaver
import app.repository.PlaceRepository
import app.repository.WorldCitySource
import app.tasks.DispatchCallable
import app.util.DependencyModule
import dagger.internal.InstanceFactory
import app.weather.db.WorldCityDaoImpl
import com.ralretra.weathersunnypro.vo.*
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @get:Rule
    val process = AppProcess()

    private lateinit var db: AppDatabase
    /**
     * A single thread, so offMain calls run one after another in the order they are submitted.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun open() {
        db = DatabaseProvider(DependencyModule(), InstanceFactory.create(RuntimeEnvironment.getApplication()), 3).get() as AppDatabase
    }

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    /** Room refuses the main thread, as the app's jobs run on IO. */
    private fun <T> offMain(block: () -> T): T = worker.submit(block).get()

    /**
     * Observing keeps the LiveData active. Up to 200 rounds idle the main looper and return the
     * first non-null value, sleeping 10 ms between rounds. A LiveData that never gets a value
     * fails after about two seconds.
     */
    private fun <T> valueOf(live: LiveData<T>): T {
        live.observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /**
     * Only the id, name and position are given; the other Place fields keep their defaults.
     */
    private fun place(id: String, name: String) = Place(id = id, name = name, lat = 1.0, lng = 2.0)

    private fun ids(repo: PlaceRepository) = valueOf(repo.allPlaces as LiveData<List<Place>>).map { it.id }

    @Test
    fun placesKeepTheirOrderAndCanBeReorderedDeletedAndMoved() {
        val repo = PlaceRepository(db.placeDao())
        runBlocking {
            // Added in order: the current location, Paris, Rome. Rome, added third, reads back
            // with order 2.
            for (p in listOf(place("012345", "Here"), place("a", "Paris"), place("b", "Rome"))) {
                repo.addPlace(p)
            }
        }
        assertEquals(listOf("012345", "a", "b"), ids(repo))
        assertEquals(2, valueOf(repo.getPlaceOrder(place("b", "Rome"))))

        // invokeSuspend runs on the worker with a null continuation. The saved order is read back
        // through a new repository, so it comes from the table.
        offMain { PlaceOrderSaver(arrayListOf("012345", "b", "a"), repo, null).invokeSuspend(Unit) }
        assertEquals(listOf("012345", "b", "a"), ids(PlaceRepository(db.placeDao())))

        offMain { PlaceDeleter(repo, "b", null).invokeSuspend(Unit) }
        // After b is deleted, the new coordinates land on the first place, 012345, and mark it for
        // a forced reload.
        offMain { CoordinatesUpdater(repo, 48.85, 2.35, null).invokeSuspend(Unit) }
        val places = valueOf(PlaceRepository(db.placeDao()).allPlaces as LiveData<List<Place>>)
        assertEquals(listOf("012345", "a"), places.map { it.id })
        val here = places[0]
        assertEquals(48.85, here.lat, 0.0)
        assertEquals(2.35, here.lng, 0.0)
        assertTrue("a moved place reloads its weather", here.isForceReload)
    }

    /**
     * One weather condition shared by every entity below.
     */
    private val weather = arrayListOf(Weather(500, "Rain", "light rain", "10d"))

    /**
     * Binds placeId as the query's only parameter and runs it on the worker through
     * DispatchCallable with the given type number.
     */
    private fun <T> query(sql: String, placeId: String, dao: Any, type: Int): T? {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, placeId)
        @Suppress("UNCHECKED_CAST")
        return offMain { DispatchCallable(query, type, dao).call() as T? }
    }

    @Test
    fun weatherEntitiesKeepTheirJsonConvertedFields() {
        // Every field is set, including the nested objects, so equality after reading back shows
        // each converted field survives storage.
        val current = CurrentWeather("p1", true, 10, "1,2", Coord(2.0, 1.0), weather, "stations",
            Main(280.5, 279.0, 278.0, 283.0, 1012, 80, 1012, 1000), 9000, CurrentWind(3.5, 200, 6.0), 1700000000,
            CurrentSys(1, 2, "FR", 1699990000, 1700030000), CurrentRain(0.4), 3600, 42, "Paris", 200)
        // The forecast carries one hourly and one daily entry, each with nested lists and objects.
        val forecast = ForecastWeather("p1", false, 11, "1,2", 1.0, 2.0, "Europe/Paris", 3600,
            arrayListOf(Hourly(1700000000, 280.0, 279.0, 1010, 70, 275.0, 1.5, 40, 10000, 2.0, 90, 3.0, weather, 0.6, Rain(0.3))),
            arrayListOf(Daily(1700000000, 1699990000, 1700030000, 0, 0, 0.5, Temp(280.0, 275.0, 285.0, 276.0, 279.0, 277.0),
                FeelsLike(279.0, 274.0, 278.0, 276.0), 1010, 70, 275.0, 2.0, 90, 3.0, weather, 40, 0.6, 1.2, 2.0)))
        offMain {
            db.currentWeatherDao().insert(current)
            db.forecastWeatherDao().insert(forecast)
        }
        // Each entity is read both through its DAO's finder and through a raw query with its type
        // number; both must equal what was inserted.
        assertEquals(current, offMain { db.currentWeatherDao().findByPlaceId("p1") })
        assertEquals(forecast, offMain { db.forecastWeatherDao().findByPlaceId("p1") })
        assertEquals(current, query<CurrentWeather>("SELECT * FROM CurrentWeather WHERE placeId LIKE ?", "p1", db.currentWeatherDao(), 12))
        assertEquals(forecast, query<ForecastWeather>("SELECT * FROM ForecastWeather WHERE placeId LIKE ?", "p1", db.forecastWeatherDao(), 13))
        // No rain stays null rather than failing the read.
        val dry = current.copy(placeId = "p2", rain = null)
        offMain { db.currentWeatherDao().insert(dry) }
        assertEquals(dry, offMain { db.currentWeatherDao().findByPlaceId("p2") })
        // An unknown place id reads back as null.
        assertNull(offMain { db.currentWeatherDao().findByPlaceId("none") })

        // Two data points, each holding a map of components, must come back equal.
        val air = AirPollution("p1", 12, "1,2", AirPollutionCoordinator(2.0, 1.0),
            AirPollutionData(AirPollutionDataMain(2), mapOf("co" to 201.9, "pm2_5" to 3.1), 1700000000),
            AirPollutionData(AirPollutionDataMain(1), mapOf("co" to 180.0, "pm2_5" to 2.0), 1699913600))
        val chart = ChartWeather("p1", false, 13, "1,2", 1.0, 2.0, "UTC", 0,
            arrayListOf(HourlyChart(1700000000, 281.0, 280.0, 1011, 60, 274.0, 0.0, 10000, 1.0, 45, 2.0, weather, null, null)))
        val oneCall = OneCallDataWeather("p1", false, 14, "1,2", 1.0, 2.0, "UTC", 0, arrayListOf(OneCallHourly(1700000000, 274.5, 3.2)))
        // These three are inserted through each DAO's insertionAdapter.
        offMain {
            db.airPollutionDao().insertionAdapter.insert(air)
            db.chartWeatherDao().insertionAdapter.insert(chart)
            db.oneCallDataWeatherDao().insertionAdapter.insert(oneCall)
        }
        assertEquals(air, query<AirPollution>("SELECT * FROM AirPollution WHERE placeId LIKE ?", "p1", db.airPollutionDao(), 10))
        assertEquals(chart, query<ChartWeather>("SELECT * FROM ChartWeather WHERE placeId LIKE ?", "p1", db.chartWeatherDao(), 11))
        assertEquals(oneCall, query<OneCallDataWeather>("SELECT * FROM OneCallDataWeather WHERE placeId LIKE ?", "p1", db.oneCallDataWeatherDao(), 14))
    }

    @Test
    fun worldCitySearchRanksAndLimitsItsMatches() {
        val dao = db.worldCityDao() as WorldCityDaoImpl
        val source = WorldCitySource(dao, RuntimeEnvironment.getApplication())
        // The search runs over the cities seeded from the source.
        runBlocking { source.seedWorldCities() }
        // The search of the place list: 20 parameters, all the typed text.
        fun search(text: String): List<WorldCity> {
            val query = RoomSQLiteQuery.acquire(SEARCH, 20)
            // The same text is bound to all 20 placeholders: 15 in the rank CASE and 5 in the
            // WHERE clause of SEARCH.
            for (i in 1..20) query.bindString(i, text)
            @Suppress("UNCHECKED_CAST")
            return offMain { DispatchCallable(query, 15, dao).call() as List<WorldCity> }
        }
        // Exact city, then city substring, then exact admin area, then admin substring. Each
        // admin area has a row of its own, with no city name and the next id.
        val york = search("York")
        assertEquals(listOf("York", "New York", "", ""), york.map { it.city })
        // The first admin-area row's id is York's id plus one, compared as numbers and turned back
        // into a string.
        assertEquals((york[0].id.toLong() + 1).toString(), york[2].id)
        // The single letter a yields exactly 15 rows, the query's LIMIT.
        assertEquals(15, search("a").size)
        assertTrue(search("Atlantis").isEmpty())
    }

    companion object {
        /**
         * CASE takes the first branch that matches: 1 exact city, 2 city prefix, 3 city substring,
         * 4 to 6 the same for the admin area, and 7 to 9 for the country. Rows are kept on a
         * substring match of any of these and sorted by rank alone, so ties have no set order. For
         * York, the city York ranks 1 and New York ranks 3 through its substring match.
         */
        const val SEARCH = "SELECT `id`, `city`, `cityAscii`, `lat`, `lng`, `country`, `iso2`, `adminName`, `adminNameAscii` FROM (\n            SELECT * FROM (\n                SELECT CASE \n                    WHEN cityAscii LIKE ? OR city LIKE ? THEN 1 \n                    WHEN cityAscii LIKE ? || '%' OR city LIKE ? || '%' THEN 2 \n                    WHEN cityAscii LIKE '%' || ? || '%' OR city LIKE '%' || ? || '%' THEN 3 \n                    WHEN adminNameAscii LIKE ? OR adminName LIKE ? THEN 4 \n                    WHEN adminNameAscii LIKE ? || '%' OR adminName LIKE ? || '%' THEN 5 \n                    WHEN adminNameAscii LIKE '%' || ? || '%' OR adminName LIKE '%' || ? || '%' THEN 6\n                    WHEN country LIKE ? THEN 7 \n                    WHEN country LIKE ? || '%' THEN 8 \n                    WHEN country LIKE '%' || ? || '%' THEN 9 \n                END as rank, * FROM WorldCity \n                WHERE cityAscii LIKE '%' || ? || '%' OR country LIKE '%' || ? || '%' OR adminNameAscii LIKE '%' || ? || '%' OR\n                        city LIKE '%' || ? || '%' OR adminName LIKE '%' || ? || '%'\n            ) ORDER BY rank LIMIT 15\n        )"
    }
}
