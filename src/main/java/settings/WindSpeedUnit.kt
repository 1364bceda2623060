package settings

/** Wind speed units, in the order PreferenceStore writes them: km/h, m/s, mph. */
enum class WindSpeedUnit {
    Kmph, Mps, Mph
}
