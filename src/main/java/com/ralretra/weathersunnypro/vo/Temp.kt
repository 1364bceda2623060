/*
 * Immutable set of six Double temperature values, including the minimum and maximum.
 */
package com.ralretra.weathersunnypro.vo

data class Temp(
    val day: Double,
    val min: Double,
    val max: Double,
    val night: Double,
    val eve: Double,
    val morn: Double
)
