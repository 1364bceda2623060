package com.ralretra.weathersunnypro.vo

import b8.b_2

/**
 * Pressure and humidity are Int here, but HourlyChart stores them as Long.
 */
data class Main(val temp: Double, @b_2("feels_like") val feelsLike: Double,
           @b_2("temp_min") val tempMin: Double, @b_2("temp_max") val tempMax: Double, val pressure: Int,
                val humidity: Int,
                 @b_2("sea_level") val seaLevel: Long, @b_2("grnd_level") val grndLevel: Long)
