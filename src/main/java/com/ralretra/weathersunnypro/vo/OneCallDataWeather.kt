package com.ralretra.weathersunnypro.vo

import b8.b_2

/**
 * The four leading vars have defaults and count in equals and hashCode, so changing one changes
 * equality.
 */
data class OneCallDataWeather(var placeId: String = "",
                              var isForceReload: Boolean = false,
                              var timeId: Long = 0L,
                              var latLngKey: String = "",
                              val lat: Double, @b_2("lon") val lng: Double, val timezone: String,
                              @b_2("timezone_offset") val timezoneOffset: Long,
                              val hourly: ArrayList<OneCallHourly>)
