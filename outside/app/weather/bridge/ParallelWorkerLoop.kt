/*
 * Drains the worker state's queue, passing each received message to its onWrite handler.
 */
package app.weather.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import worker.ParallelWorkerState

/**
 * Consumes queued messages until the pending counter drops to zero.
 */
class ParallelWorkerLoop(
  private val state: ParallelWorkerState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    check(state.counter.get() > 0)

    // A counter of 2 means two receives: the decrements give 1 and then 0, which ends the loop.
    do {
      state.scope.coroutineContext.ensureActive()
      state.onWrite(state.queue.receive())
    } while (state.counter.decrementAndGet() != 0)
  }
}
