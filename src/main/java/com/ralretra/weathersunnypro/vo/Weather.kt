/*
 * Immutable weather condition: numeric id, main category, description text and icon string.
 */
package com.ralretra.weathersunnypro.vo

data class Weather(
    val id: Long,
    val main: String,
    val description: String,
    val icon: String
)
