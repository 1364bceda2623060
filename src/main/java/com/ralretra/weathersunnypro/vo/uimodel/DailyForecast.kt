/*
 * One day's forecast row with a weekday label, condition, weather id, precipitation probability
 * and the day's temperature range, all required.
 */
package com.ralretra.weathersunnypro.vo.uimodel

import app.weather.WeatherCondition

data class DailyForecast(
    var weekDay: String,
    var weatherDescription: WeatherCondition,
    var weatherId: Long,
    var probabilityPrecipitation: Double,
    var minTemperature: Double,
    var maxTemperature: Double
)
