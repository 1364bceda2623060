/*
 * Mutable row for one day's forecast; none of its fields has a default, so all must be supplied.
 */
package com.ralretra.weathersunnypro.vo.ui_model

import d.g.a.c.a.h_2

data class DailyForecast(
    var weekDay: String,
    var weatherDescription: h_2,
    var weatherId: Long,
    var probabilityPrecipitation: Double,
    var minTemperature: Double,
    var maxTemperature: Double
)
