/*
 * Holds type, id, a country string, and sunrise and sunset values as Longs.
 */
package com.ralretra.weathersunnypro.vo

data class CurrentSys(
    val type: Long,
    val id: Long,
    val country: String,
    val sunrise: Long,
    val sunset: Long
)
