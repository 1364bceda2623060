package app.repository

/**
 * Refreshes the widget place's weather from the API (current and forecast, stored in the
 * database) and hands back the stored current weather.
 */
class WidgetWeatherLoader(private val owner: WeatherRepository) {
    suspend operator fun invoke(): Any? {
        CurrentWeatherFetcher(owner)()
        ForecastWeatherFetcher(owner)()
        return owner.currentWeatherDAO.findByPlaceId(owner.appSharedPreferences.widgetPlaceId)
    }
}
