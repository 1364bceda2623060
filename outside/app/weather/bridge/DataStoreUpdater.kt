/*
 * Applies a transform to a shared held value during initialization, holding the shared mutex so
 * that updates run one at a time and fail once initialization is flagged complete.
 */
package app.weather.bridge

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreInitializerApi<T>(
  private val mutex: Mutex,
  private val initialized: Ref.BooleanRef,
  private val holder: Ref.ObjectRef<T>,
  private val store: SingleProcessDataStore<T>,
) {
  suspend fun updateData(transform: suspend (t: T) -> T): T {
    mutex.withLock {
      check(!initialized.element) {
        "InitializerApi.updateData should not be called after initialization is complete."
      }
      val currentData = holder.element
      val newData = transform(currentData)
      // The equality check skips saveData when the transform returns an equal value.
      if (newData != holder.element) {
        store.saveData(newData)
        holder.element = newData
      }
      return holder.element
    }
  }
}
