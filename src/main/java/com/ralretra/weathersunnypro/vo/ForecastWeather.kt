/*
 * Holds a parsed forecast: coordinates, timezone, and Hourly and Daily lists, with JSON keys lon
 * and timezone_offset mapped to lng and timezoneOffset.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The leading var fields have defaults and stay settable after parsing.
 */
data class ForecastWeather(

        var placeId : String = "",

        var isForceReload : Boolean = false,

        var timeId : Long = 0,

        var latLngKey : String = "",

        val lat: Double,

        @field:SerializedName("lon")
        val lng: Double,

        val timezone: String,

        @field:SerializedName("timezone_offset")
        val timezoneOffset: Long,

        val hourly: ArrayList<Hourly>,

        val daily: ArrayList<Daily>,
)
