/*
 * Sends one name, type and parameter event to every registered EventListener in list order.
 */
package app.bridge.holder

import app.bridge.listener.EventListener

class MessageDispatcher(
    val listeners: MutableList<EventListener> = mutableListOf()
) {
    fun dispatch(e: String, t: String, p: Map<String, String>) {
        // A MessageDispatchException stops delivery quietly; remaining listeners are skipped.
        try {
            listeners.forEach { listener -> listener.onEvent(EventListener.Event(e, t, p)) }
        } catch (ignored: MessageDispatchException) {
        }
    }
}
