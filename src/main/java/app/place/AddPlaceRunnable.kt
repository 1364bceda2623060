package app.place

import app.data.resource.Success
import app.event.PlacesChangedEvent
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Adds the previewed city (PlaceDetailFragment after Add): with its current weather loaded, the
 * place is stored under the city's id and name, at the coordinates the weather answer gives, with
 * that weather; then the pages are told the places changed.
 */
class AddPlaceRunnable(val fragment: PlaceDetailFragment) : Runnable {
    override fun run() {
        val city = fragment.selectedCity
        if (city != null) {
            val viewModel = fragment.placeViewModel
            val weather = (viewModel.previewWeatherLiveData.value as? Success<*>)?.data as CurrentWeather?
            if (weather != null) {
                // An empty city name falls back to the region's name.
                val name = if (city.city.isNotEmpty()) city.city else city.adminName
                val place = Place(city.id, name = name!!, lat = weather.coord.lat, lng = weather.coord.lon)
                // On the main thread: the coroutine builds the place's weather LiveData; each store
                // goes to IO itself.
                viewModel.scope.launch(Dispatchers.Main, block = AddPlaceCoroutine(viewModel, place, weather, null))
            }
        }
        EventBus.getDefault().post(PlacesChangedEvent())
    }
}
