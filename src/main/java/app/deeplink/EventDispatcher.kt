package app.deeplink

import app.api.events.ChangeListener
import app.api.events.ListenerRegistry
import app.api.events.RequestOptions

class EventDispatcher(@JvmField val listeners: MutableList<ChangeListener> = ArrayList()) : ListenerRegistry {
    override fun register(listener: ChangeListener) {
        try {
            listeners.add(listener)
        } catch (e: DispatchException) {
        }
    }

    fun dispatch(
        isFirstRun: Boolean,
        data: Map<String, String>?,
        extras: android.os.Bundle?
    ) {
        try {
            listeners.forEach { listener ->
                listener.onChange(RequestOptions(isFirstRun, data ?: HashMap(), extras))
            }
        } catch (e: DispatchException) {
        }
    }

    companion object {
        private val instance = EventDispatcher()

        fun getInstance(): EventDispatcher {
            return instance
        }

    }
}
