package app.place

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.repository.ClearCurrentWeatherJob
import app.repository.ClearForecastJob
import app.repository.ClearPlaceJob
import app.repository.CoordinatesUpdater

// Runs the place update and the three weather jobs one after another, each on the IO dispatcher.
internal suspend fun WeatherViewModel.refreshWeatherCoroutine(lat: Double, lng: Double) {
    // The place update finishes before any weather job starts, and an exception thrown by any job
    // skips the jobs after it.
    withContext(Dispatchers.IO, CoordinatesUpdater(placeRepo, lat, lng))

    withContext(Dispatchers.IO, ClearCurrentWeatherJob(weatherRepo))

    withContext(Dispatchers.IO, ClearPlaceJob(weatherRepo))

    withContext(Dispatchers.IO, ClearForecastJob(weatherRepo))
}
