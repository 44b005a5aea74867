package com.dorlevan.lambda.bridge.command

/** Keeps the command that the script named; app.bridge2.CommandTask reads it after the run. */
class CommandBridgeImplementation : CommandBridge {
    private var command: String? = null

    val next: String?
        get() = command

    override fun setNext(next: String) {
        command = next
    }
}
