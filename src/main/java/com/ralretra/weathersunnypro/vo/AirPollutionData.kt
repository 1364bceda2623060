/*
 * One reading: a main value, component amounts keyed by name, and a dt timestamp as a Long.
 */
package com.ralretra.weathersunnypro.vo

data class AirPollutionData(
    val main: AirPollutionDataMain,
    val components: Map<String, Double>,
    val dt: Long
)
