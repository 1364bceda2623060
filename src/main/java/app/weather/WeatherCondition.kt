package app.weather

/**
 * The condition groups of the weather API's "main" text. Constant names are those texts exactly
 * (valueOf), and the scene, icon and widget code switch on their ordinals.
 */
enum class WeatherCondition {
    Thunderstorm, Drizzle, Rain, Snow, Clear, Clouds, Mist, Smoke, Haze, Dust, Fog, Sand, Ash, Squall, Tornado
}
