/*
 * Runs as a suspend block in a coroutine scope and moves the location place to new coordinates.
 * The three weather stores are then cleared one after another on the IO dispatcher, and
 * PlacesChangedEvent is posted on the main thread. Each withContext suspends until its job
 * returns, so the steps never overlap and keep this order.
 */
package app.place

import app.airpollution.WeatherViewModel
import app.event.PlacesChangedEvent
import app.repository.ClearCurrentWeatherJob
import app.repository.ClearForecastJob
import app.repository.ClearPlaceJob
import app.repository.CoordinatesUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Moves the current-location place ("012345") to the new coordinates, marks the stored current
 * weather, forecast and one-call data for reload, and tells the pages (PlacesChangedEvent).
 */
class LocationPlaceUpdater(
    private val viewModel: WeatherViewModel,
    private val latitude: Double,
    private val longitude: Double
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val placeRepository = viewModel.placeRepository
        val weatherRepository = viewModel.weatherRepository
        // The coordinates are stored before any cache is cleared, so a reload started by a clear
        // sees the new position.
        withContext(Dispatchers.IO, CoordinatesUpdater(placeRepository, latitude, longitude, null) as suspend CoroutineScope.() -> Any?)
        withContext(Dispatchers.IO, ClearCurrentWeatherJob(weatherRepository, null) as suspend CoroutineScope.() -> Any?)
        withContext(Dispatchers.IO, ClearForecastJob(weatherRepository, null) as suspend CoroutineScope.() -> Any?)
        withContext(Dispatchers.IO, ClearPlaceJob(weatherRepository, null) as suspend CoroutineScope.() -> Any?)
        // Posted only after all four IO steps have finished, so pages that reload on the event
        // read the moved place and the emptied stores.
        withContext(Dispatchers.Main) { EventBus.getDefault().post(PlacesChangedEvent()) }
    }
}
