package app.data.resource

import app.data.RequestHelper

/**
 * Publishes what the cache holds: kind 0 as the answer (SUCCESS), kind 1 while the network request
 * runs (LOADING).
 */
class ResourceObserver(private val helper: RequestHelper, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        RequestHelper.publish(helper, ResultState(if (kind == 0) Status.SUCCESS else Status.LOADING, data, null))
    }
}
