/*
 * Plain longitude and latitude pair of Doubles, shaped like AirPollutionCoordinator.
 */
package com.ralretra.weathersunnypro.vo

data class Coord(
    val lon: Double,
    val lat: Double
)
