package com.ralretra.weathersunnypro.ui.map

import android.view.View
import app.weather.db.PreferenceStore
import ui.popup.BasePopupActivity

/**
 * Minimal stand-in of the map screen, with only the members the place preview (PlaceDetailAction)
 * reads when it was opened from the map; the map screen's own issue (10) replaces this file.
 */
class MapsActivity : BasePopupActivity() {
    /** The places picked on the map so far. */
    var selectedCount = 0

    lateinit var binding: Binding

    class Binding(val map: View)

    fun getSettings(): PreferenceStore = appSharedPreferences

    /** Adds the previewed place on the map (the map screen's issue). */
    fun showPlaceLimit() {}
}
