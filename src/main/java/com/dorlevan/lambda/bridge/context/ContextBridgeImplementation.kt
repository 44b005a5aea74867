/*
 * Holds the last context that a script handed back, as nine plain properties. setContext
 * deserializes the text through BridgeHandler and copies every field at once. If deserialization
 * gives null, the call returns early and the previous values, or the empty defaults, stay.
 * getConstant is a pass-through to ContextProvider.
 */
package com.dorlevan.lambda.bridge.context

import app.bridge.BridgeHandler
import app.bridge.api.providers.ContextProvider

/** Keeps the last context that the script handed back, field by field, as app.bridge2.ContextBridge2 reads it. */
class ContextBridgeImplementation(
    private val handler: BridgeHandler,
    private val provider: ContextProvider
) : ContextBridge {
    /**
     * This and the fields below hold an empty string or an empty collection until the first
     * successful setContext.
     */
    var id: String = ""
    var module: String = ""
    var instanceId: String = ""
    var type: String = ""
    var registers: Map<String, String> = mapOf()
    var arrays: Map<String, List<List<String>>> = mapOf()
    var selectedRowIndex: Map<String, Int> = mapOf()
    var modifiedRegisters: List<String> = listOf()
    var modifiedArrays: List<String> = listOf()

    override fun setContext(context: String) {
        val value = handler.deserialize(context) ?: return
        id = value.id
        module = value.module
        instanceId = value.instanceId
        type = value.type
        registers = value.registers
        arrays = value.arrays
        selectedRowIndex = value.selectedRowIndex
        modifiedRegisters = value.modifiedRegisters
        modifiedArrays = value.modifiedArrays
    }

    override fun getConstant(name: String): String? = provider.getConstant(name)
}
