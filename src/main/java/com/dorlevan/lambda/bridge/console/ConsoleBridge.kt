package com.dorlevan.lambda.bridge.console

/** What a script calls to write to the console, with its context (serialized). */
interface ConsoleBridge {
    fun log(message: String, context: String)
}
