package com.dorlevan.lambda.bridge.services

import app.bridge.request.store.ResultFactory
import app.bridge2.ContextBridge2
import app.model2.ModuleInfo

/** Runs the service on the script's current context; the context that comes back goes to the script. */
class ServiceBridgeImplementation(
    private val context: ContextBridge2,
    private val factory: ResultFactory
) : ServicesBridge {
    override fun callService(name: String, path: String, version: String, source: String, checksum: String): String? {
        val current = context.createContext() ?: return null
        val result = factory.createError(current, ModuleInfo(name, path, version, true, source, checksum)) ?: return null
        context.sendContext(result.context)
        return result.message
    }
}
