package app.cache.loader

import app.cache.request.Caller
import content.errors.Decoder
import content.errors.Loader
import content.errors.ResourceFinder

class ListLoader<T>(
    queries: Caller,
    decoder: Decoder<T>,
    storage: ResourceFinder,
    keyBuilder: Loader
) {
    private val queries = queries
    private val decoder = decoder
    private val storage = storage
    private val keyBuilder = keyBuilder

    // Entries missing from storage are skipped.
    fun loadAll(context: Map<String, String?>): List<T>? {
        try {
            val query = queries.buildRequest(context)
            return keyBuilder.loadAll(query)
                .mapNotNull { storage.find(it) }
                .map { decoder.decode(it) }
        } catch (e: FallbackException) {
            return null
        }
    }
}
