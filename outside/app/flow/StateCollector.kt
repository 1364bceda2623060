package app.flow

import androidx.work.Logger
import app.preferences.DispatchTask
import app.work.TrackerLogging
import app.lifecycle.CollectHelper

/**
 * Registers a subscriber with the holder's store, then suspends until the channel is closed.
 */
class StateCollector<STATE, VALUE_TRANSFORMED, VALUE>(
    private val holder: StateHolder<STATE, VALUE, VALUE_TRANSFORMED>
) {

    suspend operator fun invoke(arguments: StateFlowHolder<VALUE>) {

        // Create the subscriber.
        val subscriber = StateSubscriber(
            stateDispatcher = holder,
            stateCollector = arguments
        )
        holder.store.apply {
            // Add, first-subscriber check and state creation share the store lock, so two
            // concurrent first subscribers cannot both create state.
            synchronized(lock) {
                if (subscribers.add(subscriber)) {
                    // Only the first subscriber creates the state and starts the store.
                    if (subscribers.count() == 1) {
                        state = createState()
                            .also { Logger.get().debug(TrackerLogging.TAG, "${javaClass.simpleName}: initial state = $it") }
                        start()
                    }
                    // Each newly added subscriber gets the current state at once; a duplicate add
                    // does nothing.
                    subscriber(state)
                }
            }
        }

        val resumeCallback = DispatchTask(holder, 1, subscriber)

        // Suspend until the channel is closed, then run the callback.
        CollectHelper.awaitClose(arguments, resumeCallback)
    }
}
