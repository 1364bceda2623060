/*
 * Holds a Gson-parsed response with coordinates, timezone and a list of OneCallHourly entries. The
 * JSON key lon fills lng.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

/**
 * placeId, isForceReload, timeId and latLngKey are mutable, have defaults and carry no
 * SerializedName.
 */
data class OneCallDataWeather(var placeId: String = "",
                              var isForceReload: Boolean = false,
                              var timeId: Long = 0L,
                              var latLngKey: String = "",
                              val lat: Double, @SerializedName("lon") val lng: Double, val timezone: String,
                              @SerializedName("timezone_offset") val timezoneOffset: Long,
                              val hourly: ArrayList<OneCallHourly>)
