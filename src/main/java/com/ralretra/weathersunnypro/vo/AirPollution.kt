/*
 * Pairs a coordinate with current and historical readings; the three leading fields are mutable
 * and have defaults.
 */
package com.ralretra.weathersunnypro.vo

data class AirPollution (
    var placeId: String = "",
    var timeId: Long = 0L,
    var latLngKey: String = "",
    val coord: AirPollutionCoordinator,
    val current: AirPollutionData,
    val historical: AirPollutionData
)
