package app.place

import com.ralretra.weathersunnypro.vo.Place

/**
 * Fresh weather is loaded before the stored weather is read.
 */
suspend fun PlaceViewModel.placeLiveDataCoroutine(place: Place) {
    placeRepo.addPlace(place)
    weatherRepo.loadWeather(place.lat, place.lng, place.id)
    weatherRepo.getWeatherLiveData(place.lat, place.lng, place.id)
}
