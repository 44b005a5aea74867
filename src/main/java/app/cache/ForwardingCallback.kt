/*
 * Forwards CacheSink load and store events to an optional MapCallback, doing nothing when it is
 * null and dropping any EditRequest it throws.
 */
package app.cache

import app.cache3.CacheSink
import app.codec.MapCallback
import java.util.concurrent.ConcurrentMap

class ForwardingCallback(private val callback: MapCallback?) : CacheSink {
    override fun onLoad(map: ConcurrentMap<String, String>) {
        try {
            callback?.onLoaded(map)
        } catch (_: EditRequest) {
        }
    }

    override fun onStore(key: String, map: ConcurrentMap<String, String>) {
        try {
            callback?.onLoadedFor(key, map)
        } catch (_: EditRequest) {
        }
    }
}
