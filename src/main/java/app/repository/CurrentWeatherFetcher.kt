/*
 * Fetches the current weather for the widget's place, in the locale's language, and stores it
 * through the DAO. Before storing, it shifts the times by the response's timezone offset and tags
 * the record with the place id and a coordinate key.
 */
package app.repository

import com.yariksoffice.lingver.Lingver
import com.ralretra.weathersunnypro.vo.CurrentWeather

class CurrentWeatherFetcher(private val owner: WeatherRepository) {

    suspend operator fun invoke() {
        val preferences = owner.appSharedPreferences

        // Place id "012345" uses the last known location instead of the widget's stored coordinates
        val lat = if (preferences.widgetPlaceId == "012345")
            // If no coordinate is stored, the value falls back to 1000.
            preferences.lastLocationLat else preferences.prefs.getFloat("widget_place_lat_key", 1000f).toDouble()
        val lng = if (preferences.widgetPlaceId == "012345")
            preferences.lastLocationLng else preferences.prefs.getFloat("widget_place_lng_key", 1000f).toDouble()
        val apiWeather = owner.apiService.getCurrentWeather(lat,
                lng, Lingver.getInstance().getLocale().language)
        // The cast throws ClassCastException if the API returns another type, and nothing here
        // catches it.
        val currentWeather = apiWeather as CurrentWeather

        val time = System.currentTimeMillis() / 1000
        // For example, a current time of 1,000,000 s with a timezone of 3600 gives timeId
        // 1,003,600.
        currentWeather.timeId = time + currentWeather.timezone
        currentWeather.dt = currentWeather.dt + currentWeather.timezone
        // The key comes from the coordinates in the response, not from the requested lat and lng.
        currentWeather.latLngKey = currentWeather.coord.lat.toString() + currentWeather.coord.lon.toString()
        currentWeather.placeId = preferences.widgetPlaceId
        owner.currentWeatherDAO.insert(currentWeather)

    }

}
