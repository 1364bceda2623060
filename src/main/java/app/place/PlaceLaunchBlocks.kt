package app.place

import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.repository.ClearCurrentWeatherJob
import app.repository.ClearForecastJob
import app.repository.ClearPlaceJob
import app.repository.CoordinatesUpdater
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import app.event.PlacesChangedEvent

// The coroutine blocks the place screens launch in the view model's scope, under the names their
// callers give them.

/** Updates the current-location place to these coordinates and clears its cached weather. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun UpdateLocationPlaceCoroutine(viewModel: WeatherViewModel, lat: Double, lng: Double, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, CoordinatesUpdater(viewModel.placeRepo, lat, lng, null) as suspend CoroutineScope.() -> Any?)
    withContext(Dispatchers.IO, ClearCurrentWeatherJob(viewModel.weatherRepo, null) as suspend CoroutineScope.() -> Any?)
    withContext(Dispatchers.IO, ClearPlaceJob(viewModel.weatherRepo, null) as suspend CoroutineScope.() -> Any?)
    withContext(Dispatchers.IO, ClearForecastJob(viewModel.weatherRepo, null) as suspend CoroutineScope.() -> Any?)
}

/** Deletes the place with this id. */
@Suppress("FunctionName")
fun DeletePlaceCoroutine(viewModel: WeatherViewModel, placeId: String, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.deletePlaceCoroutine(placeId) }

/** Stores a previewed place and its current weather. */
@Suppress("FunctionName")
fun AddPlaceCoroutine(viewModel: WeatherViewModel, place: Place, weather: CurrentWeather, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.addPlaceCoroutine(place, weather) }

/** After the order of the places is stored: the pages follow it. */
fun CoroutineScope.onPlaceOrderSaved() {
    EventBus.getDefault().post(PlacesChangedEvent())
}

/** The place screens' view model, as the coroutine helpers name it. */
typealias PlaceViewModel = WeatherViewModel

/** The map screen picks places for the list (the list's map button). */
typealias ChoosePlaceActivity = com.ralretra.weathersunnypro.ui.map.MapsActivity
