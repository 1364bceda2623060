/*
 * Immutable value holding a single rainfall figure as the Double the1H.
 */
package com.ralretra.weathersunnypro.vo

data class Rain(
    val the1H: Double
)
