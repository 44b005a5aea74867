/*
 * Keeps a lifecycle state that starts at INITIAL and a list of listeners. When setState changes
 * the state, each listener is called in insertion order.
 */
package app.lifecycle3

import app.scan.view.LifecycleEvent
import kotlin.properties.Delegates

class ListenerRegistry {

    private val listeners: MutableList<Listener> = ArrayList()

    // Every listener is told about each change of the state
    private var observedState: LifecycleEvent by Delegates.observable(LifecycleEvent.INITIAL) { _, old, new ->
        if (new != old) {
            listeners.map { listener -> listener.onStateChanged(new) }
        }
    }

    /**
     * Setting the state it already holds triggers no callbacks.
     */
    fun setState(state: LifecycleEvent) {
        observedState = state

    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per change.
     */
    fun addListener(listener: Listener): Boolean {
        return listeners.add(listener)
    }

    /**
     * Removes only the first matching entry.
     */
    fun removeListener(listener: Listener): Boolean {
        return listeners.remove(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    interface Listener {
        fun onStateChanged(state: LifecycleEvent)
    }
}
