package app.airpollution

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Получает строку из MainViewModel и записывает её в обратном порядке
 */
class PlaceNameReverser(
    private val reversedString: Ref.ObjectRef<String>,
    private val fragment: WeatherFragment
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.mainViewModel
        // The result is written into the shared ref, not returned, so the caller reads element
        // once this finishes. The value comes from the language repository; for example, "ab"
        // becomes "ba".
        reversedString.element = viewModel.languageRepository.getLanguage()
        // Перестановка строки справа налево
        reversedString.element = reversedString.element.reversed()
    }
}
