package com.ralretra.weathersunnypro.vo.uimodel

/**
 * Represents the Wind information in a weather forecast.
 */
data class WindInfo(val speed: Double, val degree: Long, val gust: Double)
