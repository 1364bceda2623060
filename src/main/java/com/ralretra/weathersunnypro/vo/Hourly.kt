/*
 * Holds one hour of a parsed forecast; SerializedName maps snake_case JSON keys such as feels_like
 * and wind_speed onto camelCase fields.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only dt is mutable; pop and rain are nullable, so an hour lacking them holds null.
 */
data class Hourly(
    var dt: Long,
    val temp: Double,
    @field:SerializedName("feels_like")
    val feelsLike: Double,
    val pressure: Long,
    val humidity: Long,
    @field:SerializedName("dew_point")
    val dewPoint: Double,
    val uvi: Double,
    val clouds: Long,
    val visibility: Long,
    @field:SerializedName("wind_speed")
    val windSpeed: Double,
    @field:SerializedName("wind_deg")
    val windDeg: Long,
    @field:SerializedName("wind_gust")
    val windGust: Double,
    val weather: ArrayList<Weather>,
    val pop: Double? = null,
    val rain: Rain? = null
)
