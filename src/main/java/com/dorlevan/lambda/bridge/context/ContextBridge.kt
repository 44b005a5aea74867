package com.dorlevan.lambda.bridge.context

/** What a script calls to hand its context back (serialized) and to read the app's constants. */
interface ContextBridge {
    fun setContext(context: String)

    fun getConstant(name: String): String?
}
