package app.core2.ui.state

import app.ui.state.model.StateHandler

/** A node's state handler whose transition falls back to its plain state at once (the focus manager applies it). */
interface AtomicTransitionHandler : StateHandler {
    fun applyFallback()
}
