/*
 * Gson-mapped chart data: location, timezone and an hourly list, plus four mutable fields with
 * defaults.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

/**
 * SerializedName reads the JSON keys lon, timezone_offset and list into lng, timezoneOffset and
 * hourly.
 */
data class ChartWeather (
    var placeId: String = "",
    var isForceReload: Boolean = false,
    var timeId: Long = 0L,
    var latLngKey: String = "",

    val lat: Double,

    @SerializedName("lon")
    val lng: Double,

    val timezone: String,

    @SerializedName("timezone_offset")
    val timezoneOffset: Long,

    @SerializedName("list")
    val hourly: java.util.ArrayList<HourlyChart>
)
