package settings

/** The app's colour themes. */
enum class AppTheme {
    Dark, Light, LightSun
}
