/*
 * Builds the RegistrySource that PageLoader implements, wiring a ResultMapper over an
 * IdentifierParser for parsing, a ProfileSyncer for handling and the injected Task2 as the status
 * gate. Each create call builds new parser and handler objects but shares the same Task2.
 */
package app.cache.core.push.registry

import app.cache.core.push.listener.ProfileSyncer
import app.cache.core.push.message.sender.IdentifierParser
import app.cache.core.push.message.sender.ResultMapper
import app.cache.core.push.registry.source.RegistrySource
import app.cache.core.push.registry.source.RegistrySourceFactory
import app.cache.core.push.token.PageLoader
import app.cache.core.sync.worker.task.Task2

class PageLoaderFactory(
    private val cache: Task2
) : RegistrySourceFactory {

    override fun create(): RegistrySource? {
        return try {
            val parser = ResultMapper(IdentifierParser())
            val handler = ProfileSyncer()
            PageLoader(parser, handler, cache)
        } catch (e: RegistryException) {
            null
        }
    }
}
