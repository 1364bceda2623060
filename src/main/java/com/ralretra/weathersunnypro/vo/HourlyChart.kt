package com.ralretra.weathersunnypro.vo

import b8.b_2

/**
 * pop and rain default to null, so they can be left out when building an instance. Readers must
 * handle null. Only dt is mutable.
 */
data class HourlyChart(var dt: Long,
                       val temp: Double,
                       @b_2("feels_like") val feelsLike: Double,
                       val pressure: Long,
                       val humidity: Long,
                       @b_2("dew_point") val dewPoint: Double,
                       val uvi: Double,
                       val visibility: Long,
                       @b_2("wind_speed") val windSpeed: Double,
                       @b_2("wind_deg") val windDeg: Long,
                       @b_2("wind_gust") val windGust: Double,
                       val weather: ArrayList<Weather>,
                       val pop: Double? = null,
                       val rain: Rain? = null)
