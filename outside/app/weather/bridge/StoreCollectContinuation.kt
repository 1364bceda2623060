/*
 * Routes each store message: a read request starts collection if the store is initial or still
 * holds the very failure the request saw, and throws in the final state, while a write request
 * enters the write loop.
 */
package app.weather.bridge

class StoreCollectContinuation<T>(
    private val store: SingleProcessDataStore<T>,
) : suspend (StoreMessage) -> Unit {

    override suspend fun invoke(message: StoreMessage) {
        if (message is ReadRequest) {
            when (val state = store.messages.value) {
                is StoreValue -> {}
                is StoreFailure -> if (state === message.latestState) {
                    store.tryCollect()
                }
                StoreInitial -> store.tryCollect()
                is StoreFinal -> throw IllegalStateException("Can't read in final state.")
                else -> {}
            }
        } else if (message is WriteRequest) {
            store.writeLoop(message)
        }
    }
}
