/*
 * Runs one of several deferred UI actions chosen by an integer kind, casting the untyped target to
 * the type that kind expects. Kinds 0 to 5 each map to a single action; any other value treats the
 * target as a PlaceDetailFragment that may save the previewed place before posting a PlaceEvent.
 */
package app.ui

import com.google.android.material.textfield.TextInputLayout
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.Place
import app.airpollution.MainFragment
import app.place.AddPlaceCoroutine
import app.place.PlaceDetailFragment
import eventbus.EventBus
import coroutines.CoroutineLauncher
import event.PlaceEvent
import resource.SuccessResource
import task.BackgroundTask
import ref.InitFlag

/**
 * The target's runtime type must match kind, otherwise the cast in run throws ClassCastException.
 */
class UiActionRunnable(val target: Any?, val kind: Int) : Runnable {
    @Override
    override fun run() {
        when (kind) {
            0 -> (target as ClearTextEndIconDelegate).animateEndIcon(true)
            1 -> {
                val d = target as AnimatorHolder
                // Reads the popup state once so the update call and the stored flag agree.
                val isAuto = d.autoCompleteTextView.isPopupShowing
                d.updatePopupState(isAuto)
                d.popupShowing = isAuto
            }
            2 -> (target as TextInputLayout).d.requestLayout()
            3 -> {
                val e = target as BackgroundTask
                e.execute(false)
            }
            4 -> {
                val c = target as InitFlag
                c.value = true
            }
            5 -> {
                val s = target as MainFragment
                s.currentWeather?.let { weather ->
                    (s.activity as MainActivity).updateWeather(weather, s.isNight)
                    s.updateBackgroundType()
                }
            }
            else -> {
                val b = target as PlaceDetailFragment
                val city = b.selectedCity
                if (city != null) {
                    val viewModel = b.placeViewModel
                    val resource = viewModel.previewWeatherLiveData.getValue() as? SuccessResource<*>
                    if (resource != null) {
                        val weather = resource.data as CurrentWeather?
                        if (weather != null) {
                            // Falls back to adminName when the city name is empty; the non-null
                            // assertion then throws if adminName is null.
                            val name = if (city.city.isNotEmpty()) city.city else city.adminName
                            val place = Place(city.id, name = name!!, lat = weather.coord.lat, lon = weather.coord.lon)
                            CoroutineLauncher.launch(viewModel.scope, null, AddPlaceCoroutine(viewModel, place, weather, null), 3)
                        }
                    }
                }
                // Posted whether or not a place was saved, including when no city is selected.
                EventBus.getDefault().post(PlaceEvent())
            }
        }
    }
}
