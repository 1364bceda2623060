/*
 * Makes three repository calls in order for one place: addPlace, getWeatherLiveData with its
 * coordinates and id, then saveCurrentWeather with the given weather.
 */
package app.place

import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.Place

suspend fun PlaceViewModel.addPlaceCoroutine(place: Place, currentWeather: CurrentWeather) {
    placeRepo.addPlace(place)
    weatherRepo.getWeatherLiveData(place.lat, place.lng, place.id)
    weatherRepo.saveCurrentWeather(currentWeather, place)
}
