package com.dorlevan.lambda.bridge.error

import app.bridge.api.providers.ErrorProvider

/** Keeps the error that the script reported (app.bridge2.ErrorBridgeWrapper reads it) and hands it to the app. */
class ErrorBridgeImplementation(private val provider: ErrorProvider) : ErrorBridge {
    var exception: String? = null

    override fun executeError(code: Int, error: String) {
        exception = error
        provider.executeError(code, error)
    }
}
