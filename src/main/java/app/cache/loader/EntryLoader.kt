/*
 * Turns a parameter map into a query, the query into a key, and the key into a stored value that
 * is then decoded.
 */
package app.cache.loader

import app.cache.request.Gateway
import content.errors.Decoder
import content.errors.Loader
import content.errors.ResourceFinder

class EntryLoader<T>(
    gateway: Gateway,
    decoder: Decoder<T>,
    storage: ResourceFinder,
    keyBuilder: Loader
) {
    private val gateway = gateway
    private val decoder = decoder
    private val storage = storage
    private val keyBuilder = keyBuilder

    fun load(params: Map<String, String?>): T? {
        try {
            val query = gateway.translate(params)
            val key = keyBuilder.describe(query) ?: return null
            val value = storage.find(key) ?: return null
            return decoder.decode(value)
        } catch (e: Exception) {
            // Any exception in these steps returns null, so failures look the same as missing keys
            // or entries.
            return null
        }
    }
}
