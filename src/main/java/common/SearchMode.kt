package common

/**
 * What the place screens do after an interstitial closes: 2 adds the previewed place (or shows the
 * limit), 3 goes back; None does nothing more.
 */
enum class SearchMode {
    None, Search, AddPlace, Back
}
