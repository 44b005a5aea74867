package com.dorlevan.lambda.bridge.console

import app.bridge.BridgeHandler
import app.bridge.request.store.ListenerStore

/** In debug runs, hands each console line with the script's context to the console's listeners. */
class ConsoleBridgeImplementation(
    private val listeners: ListenerStore?,
    private val debug: Boolean,
    private val handler: BridgeHandler
) : ConsoleBridge {
    override fun log(message: String, context: String) {
        if (!debug) return
        val value = handler.deserialize(context) ?: return
        listeners?.addListener(message, value)
    }
}
