/*
 * Groups sunrise, sunset and time zone offset as required Long values.
 */
package com.ralretra.weathersunnypro.vo.ui_model

data class SunInfo(var sunrise: Long,
                   var sunset: Long,
                   var timeZoneOffset: Long)
