package settings

/** The languages the app offers; None means none was chosen yet. Stored by name in "language_key". */
enum class Language {
    None, English, French, German, Polish, Russian, Spanish
}
