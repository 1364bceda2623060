/*
 * Runs the source's fetcher against the given store, suspending until done.
 */
package app.sync

class FetchCoroutine(
    private val source: DataSource,
    private val store: Store
) {

    suspend fun invokeSuspend() = source.fetcher.fetch(store)
}
