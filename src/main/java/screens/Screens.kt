package screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.place.PlaceDetailFragment

/** The place screens' fragments with their arguments. */
object Screens {
    /** The preview of a picked city; from the map its buttons answer to the map screen. */
    @JvmStatic
    fun placeDetail(startFromMap: Boolean): Fragment = PlaceDetailFragment().apply {
        arguments = Bundle().apply { putBoolean("start_from_map_key", startFromMap) }
    }
}
