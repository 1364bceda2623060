/*
 * Holds ad and version settings; only timeShowInterstitialAds has no default and must be given.
 */
package com.ralretra.weathersunnypro.vo.ui_model

data class Config(
    var timeShowInterstitialAds: Long,
    var versionCode: Int = 0,
    var versionName: String = "",
    var isUseAdmob: Boolean = true,
    var isUseMax: Boolean = true
)
