/*
 * Singleton event sink that fans messages, status changes and failures out to callbacks registered
 * by key, filtered through a Subscriber. The Subscriber, unless set through setSubscriber, and the
 * Session are both created lazily on first use. While the session reports connected, messages and
 * failures go straight to the callbacks; otherwise they are handed to the session. Adding a
 * callback activates the session and replays its stored warnings and errors to that callback, and
 * construction registers four validators with the dispatch-side listener.
 */
package app.events

import app.codec.EventCallback
import app.codec.EventSink
import app.codec.LogCategory
import app.codec.LogLevel
import app.codec.Subscriber
import app.dispatch.EventListener
import app.dispatch.validation.NonBlankValidator
import app.dispatch.validation.OptionalValidator
import app.dispatch.validation.PairValidator
import app.dispatch.validation.RequiredValidator
import app.log.format.resolve.ResolvingParser
import app.log.session.Session
import app.log.session.SessionLoader
import app.log.session.SessionStore
import app.log.storage.StringStore
import java.util.concurrent.ConcurrentMap

internal object EventDispatcher : EventSink {
    /**
     * The EventDispatcher object from app.dispatch, a different object from this one; it receives
     * the validators during init.
     */
    private val registry: EventListener = app.dispatch.EventDispatcher
    /**
     * Keyed by the callback's registration key; adding a callback under an existing key replaces
     * the earlier one.
     */
    private val listeners: MutableMap<String, EventCallback> = mutableMapOf()
    private var provider: Subscriber? = null
    private var dispatcher: Session? = null

    /** The dispatcher as Java and the callers reach it. */
    @JvmField
    val instance: EventDispatcher = this

    init {
        try {
            registerDefaults()
        } catch (_: EncodingException) {
        }
    }

    override fun dispatch(key: String, map: ConcurrentMap<String, String>?, category: LogCategory) {
        try {
            // Connected: deliver now to the callbacks whose key the subscriber accepts for this
            // category. Not connected: the session is given the message instead.
            if (getDispatcher()!!.isConnected) dispatchMatching(category, key, map)
            else getDispatcher()!!.send(key, map, category)
        } catch (_: EncodingException) {
        }
    }

    override fun updateStatus(key: String, value: String) {
        try {
            // Status changes reach every callback with no subscriber check.
            listeners.forEach { (_, u) -> u.onStatusChanged(key, value) }
        } catch (_: EncodingException) {
        }
    }

    override fun addCallback(key: String, callback: EventCallback) {
        try {
            // An empty key is ignored: the callback is neither stored nor replayed to.
            if (key.isNotEmpty()) {
                listeners[key] = callback
                replayHistory(key, callback)
            }
        } catch (_: EncodingException) {
        }
    }

    override fun reportFailure(e1: Throwable, level: LogLevel) {
        try {
            // Same split as dispatch: immediate delivery when connected, otherwise the session's
            // report.
            if (getDispatcher()!!.isConnected) dispatchError(e1, level)
            else getDispatcher()!!.report(e1, level)
        } catch (_: EncodingException) {
        }
    }

    override fun setSubscriber(subscriber: Subscriber) {
        try {
            provider = subscriber
        } catch (_: EncodingException) {
        }
    }

    override fun close(key: String) {
        try {
            listeners.forEach { (_, u) -> u.onClosed(key) }
        } catch (_: EncodingException) {
        }
    }

    // The names under which the app's callers hand on their messages and failures.
    fun log(e1: Throwable, level: LogLevel) = reportFailure(e1, level)
    fun log(key: String, map: ConcurrentMap<String, String>?, category: LogCategory) = dispatch(key, map, category)
    fun report(e1: Throwable, level: LogLevel) = reportFailure(e1, level)
    fun logError(e1: Throwable, level: LogLevel) = reportFailure(e1, level)
    fun logException(e1: Throwable, level: LogLevel) = reportFailure(e1, level)
    fun dispatch(e1: Throwable, level: LogLevel) = reportFailure(e1, level)
    fun dispatchMessage(key: String, map: ConcurrentMap<String, String>?, category: LogCategory) = dispatch(key, map, category)
    fun dispatchEntry(key: String, map: ConcurrentMap<String, String>?, category: LogCategory) = dispatch(key, map, category)
    fun logMessage(key: String, map: ConcurrentMap<String, String>?, category: LogCategory) = dispatch(key, map, category)
    fun logEvent(key: String, value: String) = updateStatus(key, value)
    fun dispatch(key: String, value: String) = updateStatus(key, value)
    fun report(key: String, map: ConcurrentMap<String, String>?, category: LogCategory) = dispatch(key, map, category)

    private fun getProvider(): Subscriber? {
        return try {
            if (provider == null) {
                // The default subscriber is built over a SessionLoader with a ResolvingParser and
                // a StringStore, and is kept for later calls.
                provider = DefaultFilter(SessionLoader(ResolvingParser(), StringStore()))
            }
            provider!!
        } catch (_: EncodingException) {
            null
        }
    }

    private fun getDispatcher(): Session? {
        return try {
            if (dispatcher == null) dispatcher = SessionStore()
            dispatcher!!
        } catch (_: EncodingException) {
            null
        }
    }

    private fun dispatchMatching(category: LogCategory, key: String, map: ConcurrentMap<String, String>?) {
        try {
            // Filtering uses each callback's own registration key k, not the message key, so a
            // message reaches only callbacks whose key the subscriber accepts for its category.
            listeners.forEach { (k, u) ->
                if (getProvider()!!.subscribe(k, category)) u.onMessage(key, map, category)
            }
        } catch (_: EncodingException) {
        }
    }

    private fun registerDefaults() {
        try {
            registry.onEvent(PairValidator())
            registry.onEvent(OptionalValidator())
            registry.onEvent(RequiredValidator())
            registry.onEvent(NonBlankValidator())
        } catch (_: EncodingException) {
        }
    }

    // Replays the stored messages and failures to a newly added callback, newest first.
    private fun replayHistory(key: String, callback: EventCallback) {
        try {
            getDispatcher()!!.setActive(true)
            // Walks the stored warnings from tail to head: for a deque holding A, B, C from head
            // to tail, the callback sees C, B, A, each only if the subscriber accepts the new key
            // for that entry's category.
            for (entry in getDispatcher()!!.getWarnings().descendingIterator()) {
                if (getProvider()!!.subscribe(key, entry.handler)) {
                    callback.onMessage(entry.key, entry.cache, entry.handler)
                }
            }
            // Errors are replayed only after all warnings, checked with publish against each
            // failure's level.
            for (failure in getDispatcher()!!.getErrors().descendingIterator()) {
                if (getProvider()!!.publish(key, failure.status)) {
                    callback.onFailure(failure.cause, failure.status)
                }
            }
        } catch (_: EncodingException) {
        }
    }

    fun dispatchError(e1: Throwable, level: LogLevel) {
        try {
            // Public entry that skips the connection check and delivers to every callback whose
            // key the subscriber permits at this level.
            listeners.forEach { (k, u) ->
                if (getProvider()!!.publish(k, level)) u.onFailure(e1, level)
            }
        } catch (_: EncodingException) {
        }
    }
}
