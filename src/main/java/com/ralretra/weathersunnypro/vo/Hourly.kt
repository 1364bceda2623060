package com.ralretra.weathersunnypro.vo

import b8.b_2

import java.util.ArrayList

/**
 * Only dt is mutable; pop and rain alone are nullable and default to null when not supplied.
 */
data class Hourly(
    var dt: Long,
    val temp: Double,
    @field:b_2("feels_like")
    val feelsLike: Double,
    val pressure: Long,
    val humidity: Long,
    @field:b_2("dew_point")
    val dewPoint: Double,
    val uvi: Double,
    val clouds: Long,
    val visibility: Long,
    @field:b_2("wind_speed")
    val windSpeed: Double,
    @field:b_2("wind_deg")
    val windDeg: Long,
    @field:b_2("wind_gust")
    val windGust: Double,
    val weather: ArrayList<Weather>,
    val pop: Double? = null,
    val rain: Rain? = null
)
