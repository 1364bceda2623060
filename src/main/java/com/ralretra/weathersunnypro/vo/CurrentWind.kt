/*
 * Holds the speed, deg and gust values that CurrentWeather reads from its JSON wind object.
 */
package com.ralretra.weathersunnypro.vo

data class CurrentWind(
        val speed: Double,
        val deg: Long,
        val gust: Double
)
