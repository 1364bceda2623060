package app.work

import androidx.work.CoroutineWorker

suspend fun ForegroundInfoCoroutine(jobFuture: JobFuture, worker: CoroutineWorker) {
    // No foreground info is provided, so the future is never completed here.
    val foregroundInfo: Any = throw IllegalStateException("Not implemented")
    jobFuture.future.set(foregroundInfo)
}
