package app.cache.core.config.store

import app.cache.core.auth.ValueStoreAdapter
import app.cache.core.config.source.Record
import app.cache.core.config.store.provider.ConfigProvider

/** Builds the marketing SDK's Record (application id, access token, sender id, server URL, MID) from the stored settings. */
class ConfigFetcher(private val store: ValueStoreAdapter) : ConfigProvider {

    override fun provide(): Record = Record(
        store.read(KEY), store.read(VALUE), store.read(PREFIX), store.read(SUFFIX), store.read(LABEL)
    )

    companion object {
        const val KEY = "marketing.applicationId"
        const val VALUE = "marketing.accessToken"
        const val PREFIX = "marketing.senderId"
        const val SUFFIX = "marketing.serverUrl"
        const val LABEL = "marketing.mid"
    }
}
