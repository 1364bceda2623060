/*
 * Mutable row for one hour's forecast, in which the description, icon, sunrise and sunset can be
 * left null.
 */
package com.ralretra.weathersunnypro.vo.ui_model

import d.g.a.c.a.h_2

data class HourlyForecast (var hour: String,
                      var weatherDescription : h_2? = null,
                      var weatherId : Long,
                      var weatherIcon : String? =null,
                      var probabilityPrecipitation : Double,
                      var temperature : Double,
                      var sunrise : String? = null,
                      var sunset : String? = null,
                      var time : Long = -1)
