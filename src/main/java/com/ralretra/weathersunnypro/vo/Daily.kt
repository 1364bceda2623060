/*
 * Holds one entry of time values, Temp and FeelsLike objects, wind figures, a Weather list and
 * optional pop and rain.
 */
package com.ralretra.weathersunnypro.vo

/**
 * pop and rain are nullable, so readers must check for null; dt, sunrise and sunset are var and
 * can be changed after parsing.
 */
data class Daily(

        var dt: Long,
        var sunrise: Long,
        var sunset: Long,
        val moonrise: Long,
        val moonset: Long,
        val moonPhase: Double,
        val temp: Temp,
        val feelsLike: FeelsLike,
        val pressure: Long,
        val humidity: Long,
        val dewPoint: Double,
        val windSpeed: Double,
        val windDeg: Long,
        val windGust: Double,
        val weather: ArrayList<Weather>,
        val clouds: Long,
        val pop: Double?,
        val rain: Double? = null,
        val uvi: Double

)
