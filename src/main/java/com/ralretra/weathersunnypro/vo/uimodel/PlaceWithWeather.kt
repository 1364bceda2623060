/*
 * Pairs a place with its current and forecast weather, which both default to null, so a place can
 * be built before any weather is set.
 */
package com.ralretra.weathersunnypro.vo.uimodel

import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import com.ralretra.weathersunnypro.vo.Place

data class PlaceWithWeather(
    var place: Place,
    var currentWeather: CurrentWeather? = null,
    var forecastWeather: ForecastWeather? = null
)
