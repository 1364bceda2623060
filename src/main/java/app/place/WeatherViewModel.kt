package app.place

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.WorldCity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import java.util.HashMap

import app.repository.WorldCitySource
import app.repository.MessageRepository
import app.repository.PlaceRepository
import app.repository.WeatherDataSource
import app.repository.WeatherRepository

class WeatherViewModel(
    val applicationContext: Context,
    val configRepo: MessageRepository,
    val placeRepo: PlaceRepository,
    val weatherRepo: WeatherRepository,
    worldCitiesRepo: WorldCitySource,
) : ViewModel() {

    val placeCurrentWeatherMap = HashMap<Place, MediatorLiveData<Any?>>()
    val placeForecastMap = HashMap<Place, MediatorLiveData<Any?>>()
    var previewWeatherLiveData: MediatorLiveData<Any?> = MediatorLiveData()
    val citiesLiveData: MediatorLiveData<List<WorldCity>> = MediatorLiveData()
    val selectedPlaceLiveData: MediatorLiveData<Place> = MediatorLiveData()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its other children, and
     * work launched here defaults to the IO dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @JvmField val searchQuery: MutableLiveData<String> = MutableLiveData()

    // Follows the search results of the latest query.
    val searchResultsLiveData: LiveData<List<WorldCity>> = searchQuery.switchMap { placeRepo.searchPlaces(it) }
    val worldCitiesRepo: WorldCitySource = worldCitiesRepo
    val worldCityLiveData: MediatorLiveData<WorldCity> = MediatorLiveData()
    val favoritesLiveData: MediatorLiveData<List<Place>> = MediatorLiveData()

    fun selectWorldCity(worldCity: WorldCity) {
        worldCityLiveData.value = worldCity
    }

    /** The current weather of the previewed city (the same live data as previewWeatherLiveData). */
    val currentWeather: MediatorLiveData<Any?>
        get() = previewWeatherLiveData

    fun selectCity(worldCity: WorldCity) = selectWorldCity(worldCity)

    fun addPlace(place: Place) {
        // Inserts only when absent, so calling again with an equal place keeps the existing
        // mediators and the sources already added to them.
        if (!placeCurrentWeatherMap.containsKey(place)) placeCurrentWeatherMap.put(place, MediatorLiveData())
        if (!placeForecastMap.containsKey(place)) placeForecastMap.put(place, MediatorLiveData())
    }

    // The two sources that the last refresh of each place added.
    private val placeSources = HashMap<Place, Pair<LiveData<*>, LiveData<*>>>()

    // Both maps must already hold the place (see addPlace).
    fun refreshPlaceWeather(place: Place) {
        // Throws NullPointerException if addPlace has not run for this place. Each call builds a
        // new WeatherDataSource, whose result replaces the source that the last call added.
        placeSources[place]?.let { placeCurrentWeatherMap[place]!!.removeSource(it.first); placeForecastMap[place]!!.removeSource(it.second) }
        val current = WeatherDataSource(place.id, weatherRepo, place.lat, place.lng, 2).result
        val forecast = weatherRepo.getWeatherLiveData(place.lat, place.lng, place.id)
        placeSources[place] = Pair(current, forecast)
        placeCurrentWeatherMap[place]!!.addSource(current)
        { resource -> placeCurrentWeatherMap[place]?.value = resource }
        placeForecastMap[place]!!.addSource(
            forecast
        ) { weatherBody -> placeForecastMap[place]?.value = weatherBody }
    }

    /** Work launched on the scope ends with the model. */
    override fun onCleared() {
        scope.cancel()
    }

}
