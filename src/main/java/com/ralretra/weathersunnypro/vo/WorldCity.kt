package com.ralretra.weathersunnypro.vo

import b8.b_2

/**
 * lat and lng are Strings, unlike Place's Doubles, and the admin names may be null.
 */
data class WorldCity(
    var id: String,
    val city: String,
    @b_2("city_ascii") val cityAscii: String,
    val lat: String,
    val lng: String,
    val country: String,
    val iso2: String,
    @b_2("admin_name") val adminName: String?,
    @b_2("admin_name_ascii") val adminNameAscii: String?
)
