/*
 * Holds four feels-like temperatures, one per part of the day.
 */
package com.ralretra.weathersunnypro.vo

data class FeelsLike(
    val day: Double,
    val night: Double,
    val eve: Double,
    val morn: Double
)
