/*
 * SerializedName maps the JSON key "1h" to the1H, since Kotlin names can't begin with a digit.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

data class CurrentRain (
    @SerializedName("1h")
    val the1H: Double
)
