/*
 * Fetches the forecast for the widget's place and stores it through the DAO. First it shifts every
 * hourly and daily timestamp by the response's timezone offset, tags the record with the place id
 * and a coordinate key, and clears the force-reload flag.
 */
package app.repository

import com.ralretra.weathersunnypro.vo.ForecastWeather

class ForecastWeatherFetcher(private val owner: WeatherRepository) {

    suspend operator fun invoke() {
        val preferences = owner.appSharedPreferences

        // Place id "012345" uses the last known location instead of the widget's stored coordinates
        val lat = if (preferences.widgetPlaceId == "012345")
            preferences.lastLocationLat else preferences.prefs.getFloat("widget_place_lat_key", 1000f).toDouble()

        val lng = if (preferences.widgetPlaceId == "012345")
            preferences.lastLocationLng else preferences.prefs.getFloat("widget_place_lng_key", 1000f).toDouble()
        val apiWeather = owner.apiService.getForecastWeather(lat, lng)
        // A response of another type throws ClassCastException, and nothing here catches it.
        val forecastWeather = apiWeather as ForecastWeather

        val time = System.currentTimeMillis() / 1000
        // With a current time of 1,000,000 s and an offset of -3600, timeId becomes 996,400.
        forecastWeather.timeId = time + forecastWeather.timezoneOffset
        for (hourly in forecastWeather.hourly) {
            // The timestamps are shifted in place, and only on the freshly fetched object, so each
            // one is offset exactly once.
            hourly.dt = hourly.dt + forecastWeather.timezoneOffset
        }

        for (daily in forecastWeather.daily) {
            // The day timestamp, sunrise and sunset all get the same offset, so they stay
            // consistent with each other.
            daily.dt = daily.dt + forecastWeather.timezoneOffset
            daily.sunrise = daily.sunrise + forecastWeather.timezoneOffset
            daily.sunset = daily.sunset + forecastWeather.timezoneOffset
        }
        forecastWeather.latLngKey = forecastWeather.lat.toString() + forecastWeather.lng.toString()
        forecastWeather.placeId = preferences.widgetPlaceId
        // The stored forecast is marked as not needing a forced reload.
        forecastWeather.isForceReload = false
        owner.forecastWeatherDAO.insert(forecastWeather)

    }

}
