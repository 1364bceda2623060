/*
 * Links a whole-number UV index to an hour label string.
 */
package com.ralretra.weathersunnypro.vo.uimodel

data class UVIndex(
    var hour: String,
    var uvIndex: Int
)
