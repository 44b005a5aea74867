package com.dorlevan.lambda.bridge.error

/** What a script calls to report an error. */
interface ErrorBridge {
    fun executeError(code: Int, error: String)
}
