/*
 * Holds sunrise and sunset as Long values plus a time-zone offset, all required.
 */
package com.ralretra.weathersunnypro.vo.uimodel

data class SunInfo(
    var sunrise: Long, var sunset: Long, var timeZoneOffset: Long,
)
