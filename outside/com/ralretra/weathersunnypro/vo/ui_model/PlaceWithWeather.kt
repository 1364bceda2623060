/*
 * Pairs a Place with its current and forecast weather, both nullable and defaulting to null, so a
 * place can be built without any weather data.
 */
package com.ralretra.weathersunnypro.vo.ui_model

import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import com.ralretra.weathersunnypro.vo.Place

data class PlaceWithWeather (var place: Place,
                             var currentWeather: CurrentWeather? = null,
                             var forecastWeather: ForecastWeather? = null)
