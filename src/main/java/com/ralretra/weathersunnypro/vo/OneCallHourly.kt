/*
 * Holds an hourly dt, uvi and dewPoint, which Gson reads from dew_point.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

data class OneCallHourly(var dt: Long, @SerializedName("dew_point") val dewPoint: Double, val uvi: Double)
