/*
 * Builds a PageProgress task whose repository wraps the storage API in ValueStoreAdapter,
 * ConfigFetcher and ConfigValidator, and whose listener is a MarketingPushHandler on the context.
 */
package app.cache.core.sync.worker

import android.content.Context
import app.api.StorageApi
import app.cache.core.auth.ValueStoreAdapter
import app.cache.core.auth.session.MarketingPushHandler
import app.cache.core.config.store.ConfigFetcher
import app.cache.core.config.store.ConfigValidator
import app.cache.core.sync.work.PageProgress
import app.cache.core.sync.worker.task.Task2

 class CacheFactory(private val config: StorageApi, private val context: Context) {

    /**
     * Returns null if building throws TaskException, so callers must handle a missing task.
     */
    fun createProgress(): Task2? { try {
    val valueStoreAdapter = ValueStoreAdapter(config)
    val configFetcher = ConfigFetcher(valueStoreAdapter)
    val cacheStore = ConfigValidator(configFetcher)
    val eventTaskEngine = MarketingPushHandler(context)
    return PageProgress(cacheStore, eventTaskEngine)
    } catch (ignored: TaskException) { return null } }
}
