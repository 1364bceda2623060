/*
 * Longitude and latitude pair of Doubles, held in the coord field of AirPollution.
 */
package com.ralretra.weathersunnypro.vo

data class AirPollutionCoordinator(
    val lon: Double,
    val lat: Double
)
