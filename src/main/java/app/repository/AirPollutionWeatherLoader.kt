package app.repository

import androidx.room.RoomSQLiteQuery
import app.tasks.DispatchCallable

/** Hands back the stored air pollution of the widget place, or null. */
class AirPollutionWeatherLoader(private val owner: WeatherRepository) {
    operator fun invoke(): Any? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AirPollution WHERE placeId LIKE ? LIMIT 1", 1)
        query.bindString(1, owner.appSharedPreferences.widgetPlaceId)
        return DispatchCallable(query, 10, owner.airPollutionDAO).call()
    }
}
