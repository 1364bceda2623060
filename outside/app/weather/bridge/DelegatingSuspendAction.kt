/*
 * Ignores the given scope and returns the stored transform applied to the stored data.
 */
package app.weather.bridge

import kotlinx.coroutines.CoroutineScope

class DelegatingSuspendAction<T>(
    private val data: T,
    private val transform: suspend (T) -> T,
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T {
        return transform(data)
    }
}
