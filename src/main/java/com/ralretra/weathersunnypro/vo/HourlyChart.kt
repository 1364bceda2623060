/*
 * Holds one hourly entry parsed by Gson. SerializedName maps snake_case JSON keys such as
 * feels_like and wind_gust onto camelCase properties.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

/**
 * Only dt is a var, so it can change after parsing. pop and rain are nullable and hold null when
 * an entry lacks them.
 */
data class HourlyChart(var dt: Long,
                       val temp: Double,
                       @SerializedName("feels_like") val feelsLike: Double,
                       val pressure: Long,
                       val humidity: Long,
                       @SerializedName("dew_point") val dewPoint: Double,
                       val uvi: Double,
                       val visibility: Long,
                       @SerializedName("wind_speed") val windSpeed: Double,
                       @SerializedName("wind_deg") val windDeg: Long,
                       @SerializedName("wind_gust") val windGust: Double,
                       val weather: ArrayList<Weather>,
                       val pop: Double? = null,
                       val rain: Rain? = null)
