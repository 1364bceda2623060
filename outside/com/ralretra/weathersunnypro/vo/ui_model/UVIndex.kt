/*
 * Pairs an hour label string with its integer UV index value.
 */
package com.ralretra.weathersunnypro.vo.ui_model

data class UVIndex(var hour: String, var uvIndex: Int)
