package app.data.callbacks

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import app.data.RequestHelper
import app.data.resource.Failure
import app.data.resource.Result
import app.data.resource.ResultState
import app.data.resource.Status
import app.data.resource.Success

/**
 * Takes the network answer: a Success is saved to the cache off the main thread (Room refuses the
 * main thread) and the cache is published afresh; a Failure is published as ERROR with the cached
 * data. `kind` is the id the generated code passed; there is one kind.
 */
class SourceCallback(
    private val helper: RequestHelper,
    private val call: LiveData<*>,
    private val source: LiveData<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        val result = helper.result
        result.removeSource(call)
        result.removeSource(source)
        when (val outcome = answer as Result<*>) {
            is Success -> ArchTaskExecutor.getInstance().executeOnDiskIO {
                helper.saveToCache(outcome.data)
                ArchTaskExecutor.getInstance().postToMainThread {
                    result.addSource(helper.loadFromCache()) { RequestHelper.publish(helper, ResultState(Status.SUCCESS, it, null)) }
                }
            }
            is Failure -> result.addSource(source) { RequestHelper.publish(helper, ResultState(Status.ERROR, it, outcome.message)) }
        }
    }
}
