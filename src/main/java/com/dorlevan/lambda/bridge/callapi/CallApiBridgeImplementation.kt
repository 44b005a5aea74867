package com.dorlevan.lambda.bridge.callapi

import app.bridge.request.store.CounterStore
import app.bridge2.ContextBridge2

/** Runs the call on the script's current context and hands the context that comes back to the script. */
class CallApiBridgeImplementation(
    private val context: ContextBridge2,
    private val provider: CounterStore
) : CallApiBridge {
    override fun callApi(amount: Int, step: Int) {
        val current = context.createContext() ?: return
        provider.advance(current, amount, step)?.let { context.sendContext(it) }
    }
}
