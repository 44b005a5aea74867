package app.bridge5

import app.cache.listener.CacheListener
import app.cache.listener.LogLevel
import app.codec.LogCategory
import app.events.EventDispatcher
import java.util.concurrent.ConcurrentMap

class RemoteLogSink : CacheListener {
    override fun onEntry(tag: String, message: ConcurrentMap<String, String>?, level: LogLevel) {
        try {
            val severity = EventDispatcher.instance
            severity.dispatchEntry(tag, message, LogCategory.fromName(level.name))
        } catch (t: ConfigException2) {
        }
    }
}
