/*
 * City record for Gson; coordinates stay strings, not numbers, and need parsing before use.
 */
package com.ralretra.weathersunnypro.vo

import com.google.gson.annotations.SerializedName

/**
 * Gson reads three fields from snake_case JSON keys; both admin names may be null.
 */
data class WorldCity(
    var id: String,
    val city: String,
    @SerializedName("city_ascii") val cityAscii: String,
    val lat: String,
    val lng: String,
    val country: String,
    val iso2: String,
    @SerializedName("admin_name") val adminName: String?,
    @SerializedName("admin_name_ascii") val adminNameAscii: String?
)
