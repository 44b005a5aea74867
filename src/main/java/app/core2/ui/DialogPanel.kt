package app.core2.ui

import app.ui.state.model.StateHandler

/** A panel shown over the screen, with the state handler of its content. */
class DialogPanel(val stateHandler: StateHandler?)
