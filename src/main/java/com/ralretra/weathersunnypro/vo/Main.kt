/*
 * Holds a Gson-parsed main block. SerializedName maps keys like temp_min and grnd_level to
 * camelCase fields.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

data class Main(val temp: Double, @SerializedName("feels_like") val feelsLike: Double,
           @SerializedName("temp_min") val tempMin: Double, @SerializedName("temp_max") val tempMax: Double, val pressure: Int,
                val humidity: Int,
                 @SerializedName("sea_level") val seaLevel: Long, @SerializedName("grnd_level") val grndLevel: Long)
