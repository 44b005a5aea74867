/*
 * Passes one event to the registered failure callbacks in list order, building a new BundleEvent
 * for each onFailure call.
 */
package app.bridge.holder

import android.os.Bundle
import app.bridge.listener.BundleEvent
import app.bridge.listener.FailureCallback

class BundleDispatcher(
    val listeners: MutableList<FailureCallback> = mutableListOf()
) {
    fun dispatch(b: Bundle, e: String, p: Map<String, String>) {
        // A BundleDispatchException ends the loop quietly, so later listeners miss the event.
        try {
            listeners.forEach { listener -> listener.onFailure(BundleEvent(e, p, b)) }
        } catch (ignored: BundleDispatchException) {
        }
    }
}
