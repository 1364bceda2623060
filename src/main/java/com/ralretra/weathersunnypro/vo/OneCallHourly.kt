package com.ralretra.weathersunnypro.vo

import b8.b_2

/**
 * dt is a var and counts in equality, so reassigning it changes hashCode.
 */
data class OneCallHourly(var dt: Long, @b_2("dew_point") val dewPoint: Double, val uvi: Double)
