/*
 * Passes one event to the registered success callbacks in list order, wrapping name, parameters
 * and bundle in a new BundleEvent per call.
 */
package app.bridge.holder

import android.os.Bundle
import app.bridge.listener.BundleEvent
import app.bridge.listener.SuccessCallback

class ActionDispatcher(val listeners: MutableList<SuccessCallback> = mutableListOf()) {

    fun dispatch(b: Bundle, e: String, p: Map<String, String>) {
        // An ActionDispatchException ends the loop quietly, so later listeners miss the event.
        try {
            listeners.forEach { listener -> listener.onSuccess(BundleEvent(e, p, b)) }
        } catch (ignored: ActionDispatchException) {
        }
    }
}
