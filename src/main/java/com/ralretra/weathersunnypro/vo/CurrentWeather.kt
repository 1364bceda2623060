/*
 * Holds one current-weather record built from JSON by Gson, nesting Coord, Weather, Main,
 * CurrentWind and CurrentSys values; placeId, isForceReload, timeId and latLngKey can be
 * reassigned after parsing.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

data class CurrentWeather(
    var placeId: String = "",
    var isForceReload: Boolean = false,
    var timeId: Long = 0,
    var latLngKey: String = "",
    val coord: Coord,
    val weather: ArrayList<Weather>,
    val base: String,
    val main: Main,
    val visibility: Long,
    @SerializedName("wind")
    val currentWind: CurrentWind,
    var dt: Long,
    @SerializedName("sys")
    val currentSys: CurrentSys,
    @SerializedName("rain")
    val rain: CurrentRain? = null,
    var timezone: Long,
    val id: Long,
    var name: String,
    val cod: Long
)
