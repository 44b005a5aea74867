/*
 * Subscriber that asks the registry's default rules, fetched once at construction, whether a key
 * may receive a category or level; with no default everything is allowed, and a FallbackException
 * means refusal.
 */
package app.events

import app.codec.LogCategory
import app.codec.LogLevel
import app.codec.Subscriber
import app.log.session.Registry

class DefaultFilter(registry: Registry) : Subscriber {
    private val delegate = registry.getDefault()

    override fun subscribe(key: String, category: LogCategory): Boolean {
        return try {
            delegate?.isAllowed(key, category) ?: true
        } catch (_: FallbackException) {
            false
        }
    }

    override fun publish(key: String, level: LogLevel): Boolean {
        return try {
            delegate?.isPermitted(key, level) ?: true
        } catch (_: FallbackException) {
            false
        }
    }
}
