/*
 * Holds the API client, the DAOs, the widget updater and the preferences. Helper classes such as
 * the fetchers receive this repository as owner and read these fields directly, which @JvmField
 * exposes without getters. The load methods run their loaders on Dispatchers.IO with withContext
 * and return each result untyped as Any?. The caller's coroutine suspends until the loader
 * finishes.
 */
package app.repository

import app.api.ApiClient
import app.location.WidgetUpdater
import app.weather.db.AirPollutionDao
import app.weather.db.CurrentWeatherDao
import app.weather.db.ForecastWeatherDao
import app.weather.db.OneCallDataWeatherDao
import app.weather.db.PreferenceStore
import app.weather.db.ChartWeatherDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherRepository(@JvmField val apiService: ApiClient,
                        @JvmField val forecastWeatherDAO: ForecastWeatherDao,
                        @JvmField val currentWeatherDAO: CurrentWeatherDao,
                        @JvmField val airPollutionDAO: AirPollutionDao,
                        @JvmField val chartWeatherDAO: ChartWeatherDao,
                        @JvmField val oneCallDataWeatherDAO: OneCallDataWeatherDao,
                        @JvmField val widgetUtil: WidgetUpdater,
                        @JvmField val appSharedPreferences: PreferenceStore) {

    /**
     * The loader's result is copied out of the withContext block, so the caller gets whatever the
     * loader returned.
     */
    suspend fun loadWidgetWeather(): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = WidgetWeatherLoader(this@WeatherRepository)()
        }
        return result
    }

    /**
     * Each call builds a new data source for the given place and coordinates.
     */
    fun getWeatherLiveData(lat: Double, lng: Double, placeId: String) =
        WeatherDataSource(placeId, this, lat, lng, 3).getLiveData()

    suspend fun loadAirPollution(): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = AirPollutionWeatherLoader(this@WeatherRepository)()
        }
        return result
    }


    /** Stores a place's current weather (CurrentWeatherSaveJob) on the IO dispatcher. */
    suspend fun saveCurrentWeather(currentWeather: com.ralretra.weathersunnypro.vo.CurrentWeather, place: com.ralretra.weathersunnypro.vo.Place) {
        // The job runs as the withContext block, so it executes on the IO dispatcher, the call
        // suspends until it completes, and its result is discarded.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CurrentWeatherSaveJob(currentWeather, place, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }
}
