/*
 * Keeps one process-wide EventHub whose click listener is a single ListenerDispatcher, created
 * with the hub and returned on every call.
 */
package app.errors4

import app.api.clicks.ClickListener
import app.api.clicks.ViewProvider

class EventHub : ViewProvider {
    companion object {
        private val instance: EventHub = EventHub()
        @JvmStatic
        fun getInstance(): EventHub {
            return instance
        }
    }

    private val dispatcher: ClickListener = ListenerDispatcher()

    override fun getClickListener(): ClickListener? {
        return dispatcher
    }
}
