/*
 * Holds interstitial ad timing, app version fields and two ad flags that both default to true.
 */
package com.ralretra.weathersunnypro.vo.uimodel

data class Config(
    var timeShowInterstitialAds: Long,
    var versionCode: Int = 0,
    var versionName: String = "",
    var isUseAdmob: Boolean = true,
    var isUseMax: Boolean = true
)
