/*
 * Mutable, Java-serializable record of a named place with id, sort order, coordinates and reload
 * flag.
 */
package com.ralretra.weathersunnypro.vo

import java.io.Serializable

data class Place(
    var id: String,
    var order: Int = 0,
    var name: String,
    var lat: Double,
    var lng: Double,
    var isForceReload: Boolean = false
) : Serializable
