package com.ralretra.weathersunnypro.ui.map

import app.events.DensityUtils
import app.mapmarkers.ShopNavigationAction
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.WorldCity
import screens.Screens

/**
 * The search for a tapped and named point (the popup's "add place" after MapsResultHandler 1;
 * DispatchTask kind 7 of the first commit): the point becomes a city at the tapped coordinates
 * and its preview opens over the map. Free users have 5 such searches a day, as in the place
 * list's search; past them the upgrade popup leads to the shop.
 */
class MapPointSearch(private val name: String, private val activity: MapsActivity) : () -> Unit {

    override fun invoke() {
        val city = WorldCity(
            System.currentTimeMillis().toString(), name, name,
            activity.latitude.toString(), activity.longitude.toString(), "", "", null, null
        )
        val settings = activity.appSharedPreferences
        when (settings.getMode().ordinal) {
            0 -> {
                val today = DensityUtils.dateKey(System.currentTimeMillis().toString(), false)
                if ((settings.preferences.getString("search_limitation_time_key", "") ?: "") != today) {
                    settings.put(today, "search_limitation_time_key")
                    settings.put(1, "search_limitation_count_key")
                    preview(city)
                } else {
                    val count = settings.preferences.getInt("search_limitation_count_key", 0)
                    if (count >= 5) {
                        activity.showPopupSelection(
                            activity.binding.map,
                            activity.getString(R.string.popup_select_title_search_limit),
                            activity.getString(R.string.popup_select_description_search_limit),
                            activity.getString(R.string.popup_select_button_negative_upgrade),
                            activity.getString(R.string.popup_select_button_positive_upgrade)
                        ) { ShopNavigationAction(activity, 1).invoke() }
                    } else {
                        settings.put(count + 1, "search_limitation_count_key")
                        preview(city)
                    }
                }
            }
            1 -> preview(city)
        }
    }

    private fun preview(city: WorldCity) {
        MapsActivity.start(activity, Screens.placeDetail(true))
        activity.placeViewModel.selectWorldCity(city)
    }
}
