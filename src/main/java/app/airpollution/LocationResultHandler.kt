package app.airpollution

import com.ralretra.weathersunnypro.ui.main.MainActivity

/**
 * The end of a current-location refresh started from the weather page: found is true when a
 * location was stored, and MainPlacesObserver 0 then moves the current-location place there;
 * either way the pages reload and the refresh icon stops.
 */
class LocationResultHandler(
    private val activity: MainActivity,
    private val found: Boolean
) : () -> Unit {
    override fun invoke() {
        MainPlacesObserver(activity, 0)(found)
    }
}
