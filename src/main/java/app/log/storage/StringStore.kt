/*
 * Implements Storage by reading and writing string values through the AppSession singleton. load
 * passes null as the second argument to resolve.
 */
package app.log.storage

import app.core2.AppSession
import app.log.format.StringThrowable

class StringStore : Storage {
    override fun load(key: String): String? = try {
        AppSession.getInstance().resolve(key, null)
    } catch (e: StringThrowable) { null }
    override fun save(key: String, value: String) {
        try { AppSession.getInstance().putValue(key, value) } catch (e: StringThrowable) {}
    }
}
