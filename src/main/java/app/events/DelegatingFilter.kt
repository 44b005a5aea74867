/*
 * Subscriber backed by the rules the registry finds for the given key, looked up once at
 * construction; a missing rule set allows everything, and a FilterException turns the answer into
 * false.
 */
package app.events

import app.codec.LogCategory
import app.codec.LogLevel
import app.codec.Subscriber
import app.log.format.AccessRules
import app.log.session.Registry

class DelegatingFilter(key: String?, registry: Registry) : Subscriber {
    private var filter: AccessRules? = registry.find(key)

    override fun subscribe(key: String, category: LogCategory): Boolean {
        return try {
            filter?.isAllowed(key, category) ?: true
        } catch (_: FilterException) {
            false
        }
    }

    override fun publish(key: String, level: LogLevel): Boolean {
        return try {
            filter?.isPermitted(key, level) ?: true
        } catch (_: FilterException) {
            false
        }
    }
}
