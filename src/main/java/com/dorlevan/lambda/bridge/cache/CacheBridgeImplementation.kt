/*
 * Forwards a script's register calls to RegisterStore. The four keyed calls first ask
 * ContextBridge2 for the current context and do nothing when there is none. Find and get send any
 * non-null context that the store returns back through sendContext, while set and update drop the
 * store's result. clearAll and removeRegister need no context.
 */
package com.dorlevan.lambda.bridge.cache

import app.bridge.request.store.RegisterStore
import app.bridge2.ContextBridge2

/** Runs each register call of the script on its current context; a context that comes back goes to the script. */
class CacheBridgeImplementation(
    private val context: ContextBridge2,
    private val store: RegisterStore
) : CacheBridge {
    override fun findRegister(key: String, header: String) {
        val current = context.createContext() ?: return
        store.findRegister(current, key, header)?.let { context.sendContext(it) }
    }

    override fun getRegister(key: String, header: String) {
        val current = context.createContext() ?: return
        store.getRegister(current, key, header)?.let { context.sendContext(it) }
    }

    override fun setRegister(key: String, header: String, value: Int) {
        val current = context.createContext() ?: return
        store.setRegister(current, key, header, value)
    }

    override fun updateRegister(key: String, header: String, index: Int) {
        val current = context.createContext() ?: return
        store.updateRegister(current, key, header, index)
    }

    override fun clearAll() = store.clearAll()

    override fun removeRegister(key: String) = store.removeRegister(key)
}
