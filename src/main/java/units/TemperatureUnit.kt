package units

/** The unit temperatures are shown in (is_celsius_key); values are stored in Kelvin. */
enum class TemperatureUnit {
    Celsius, Fahrenheit
}
