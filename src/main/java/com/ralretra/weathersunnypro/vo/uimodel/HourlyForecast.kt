/*
 * One hour's forecast row where only hour, weather id, precipitation probability and temperature
 * are required. Every other field defaults to null, except time, which defaults to -1 when none is
 * given.
 */
package com.ralretra.weathersunnypro.vo.uimodel

import app.weather.WeatherCondition

data class HourlyForecast(
    var hour: String,
    var weatherDescription: WeatherCondition? = null,
    var weatherId: Long,
    var weatherIcon: String? = null,
    var probabilityPrecipitation: Double,
    var temperature: Double,
    var sunrise: String? = null,
    var sunset: String? = null,
    var time: Long = -1L,
)
