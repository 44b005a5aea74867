package app.core2.ui

import app.ui.state.model.StateHandler

/** What a focus provider gave: the state handler of the view that it provides. */
class ProviderOutcome(val stateHandler: StateHandler?)
