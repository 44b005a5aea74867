/*
 * Runs a task that opens a configuration record from the repository and passes it to the listener.
 * The priority field holds the result: a failure code, or the count the listener reports back.
 */
package app.cache.core.sync.work

import app.cache.core.config.SdkState
import app.cache.core.config.listener.ConfigListener
import app.cache.core.config.source.Outcome
import app.cache.core.config.source.Record
import app.cache.core.config.store.provider.ConfigProviderSource
import app.cache.core.sync.worker.task.Task2

 class PageProgress(private val repository: ConfigProviderSource, private val cacheStore: ConfigListener) : Task2 {
    /**
     * Starts at the SdkState.ValidCode code and keeps it until run stores a failure code or a
     * reported count.
     */
    private var priority: Int =  SdkState.ValidCode.code()

    override fun getPriority(): Int = priority

    private fun setCount(count: Int) { try { priority = count } catch (ignored: WorkException) {} }

    override fun run() { try {
        val outcome: Outcome<Record> = repository.open()
        // On success the listener's callback stores its count as the priority; a WorkFailure in
        // that callback is swallowed and leaves priority unchanged.
        if (outcome is Outcome.Success) cacheStore.onChange(outcome.value) { count -> try { updateCount(count) } catch (ignored: WorkFailure) {} }
        else if (outcome is Outcome.Failure) priority = outcome.code
    } catch (ignored: WorkException) {} }

    private fun updateCount(count: Int) { try {
       setCount(count)
    } catch (ignored: WorkException) {} }
}
