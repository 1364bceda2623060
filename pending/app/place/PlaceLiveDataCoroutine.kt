/*
 * Hands the place to placeRepo.addPlace, awaits weatherRepo.loadWeather for its coordinates and
 * id, then returns weatherRepo's LiveData for that same key.
 */
package app.place

import androidx.lifecycle.LiveData
import app.data.resource.ResultState
import com.ralretra.weathersunnypro.vo.Place

suspend fun PlaceViewModel.placeLiveDataCoroutine(place: Place): LiveData<ResultState> {
    placeRepo.addPlace(place)
    weatherRepo.loadWeather(place.lat, place.lng, place.id)
    return weatherRepo.getWeatherLiveData(place.lat, place.lng, place.id)
}
