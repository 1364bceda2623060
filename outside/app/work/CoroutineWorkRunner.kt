/*
 * Completes the worker's future with doWork's result, or with any Throwable doWork throws.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun CoroutineWorkRunner(worker: CoroutineWorker) {
    try {
        val value = worker.doWork()
        worker.future.set(value)
    } catch (th: Throwable) {
        worker.future.setException(th)
    }
}
