/*
 * Parses a context map into a query, expands it into many keys, fetches each key from storage and
 * decodes the found values in key order.
 */
package app.cache.loader

import app.cache.request.ParserCapability
import content.errors.Decoder
import content.errors.Loader
import content.errors.ResourceFinder

class ListLoader<T>(
    queries: ParserCapability,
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
            val query = queries.parse(context)
            return keyBuilder.loadAll(query)
                .mapNotNull { storage.find(it) }
                .map { decoder.decode(it) }
        } catch (e: FallbackException) {
            // Only FallbackException becomes null; other exceptions, including decoder failures,
            // reach the caller.
            return null
        }
    }
}
