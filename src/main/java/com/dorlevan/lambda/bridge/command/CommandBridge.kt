package com.dorlevan.lambda.bridge.command

/** What a script calls to name the command (the next step) that follows it. */
interface CommandBridge {
    fun setNext(next: String)
}
