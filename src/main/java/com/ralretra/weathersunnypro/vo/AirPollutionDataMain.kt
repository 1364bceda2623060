/*
 * Wraps the single aqi value as a Long, held in the main field of AirPollutionData.
 */
package com.ralretra.weathersunnypro.vo

data class AirPollutionDataMain (
    val aqi: Long
)
