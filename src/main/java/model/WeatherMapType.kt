package model

/** The weather map's layers; value is what "map_type_key" stores. */
enum class WeatherMapType(val value: String) {
    Temperature("Temperature"),
    Precipitation("Precipitation"),
    Wind("Wind"),
    Cloud("Cloud")
}
