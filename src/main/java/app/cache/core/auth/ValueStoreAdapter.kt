package app.cache.core.auth

import app.api.StorageApi

/** Reads the marketing settings from the app's key/value storage: an absent value reads as "". */
class ValueStoreAdapter(private val storage: StorageApi) {

    fun read(key: String): String = storage.getStringOrDefault(key, "") ?: ""
}
