/*
 * Adds the given place through the view model's place repository. Once that suspend call returns,
 * it launches RefreshCoroutine with a null second argument on the main dispatcher, in the scope it
 * was invoked with.
 */
package app.airpollution

import com.ralretra.weathersunnypro.vo.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Сохраняет место через репозиторий и затем запускает DefaultPlaceAddCoroutine в главном потоке
 */
class DefaultPlaceSaver(
    private val viewModel: WeatherViewModel,
    private val place: Place
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.placeRepository.addPlace(place)
        scope.launch(Dispatchers.Main, block = RefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
