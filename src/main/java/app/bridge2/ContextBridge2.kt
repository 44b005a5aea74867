/*
 * Turns a ContextBridgeImplementation into a Context and moves contexts over the BridgeRegistry
 * channel. createContext copies the implementation's fields into a Context, and register hands the
 * implementation to the channel under a decoded name. dispatchContext and sendContext serialize a
 * Context with the BridgeHandler and wrap the text in decoded pieces before passing it on. Every
 * method catches BridgeException and drops it, so callers only see a failure as a null from
 * createContext.
 */
package app.bridge2

import app.bridge.BridgeHandler
import app.model2.Range
import app.bridge.registry.BridgeRegistry
import ciphers.PrimaryCipher
import ciphers.SecondaryCipher
import com.dorlevan.lambda.Context
import com.dorlevan.lambda.bridge.context.ContextBridgeImplementation
import decoders.KeyDecoder
import decoders.MessageDecoder
import decoders.NameDecoder
import decoders.StringDecoder
import masks.StringMask
import tables.StringTable

/**
 * Bridge that builds a [Context] from a [ContextBridgeImplementation]
 * and passes serialized contexts through the [BridgeRegistry].
 */
class ContextBridge2(
    channel: BridgeRegistry,
    val serializer: BridgeHandler,
    val formatter: Range,
    val implementation: ContextBridgeImplementation,
) : BridgeBase<ContextBridgeImplementation>(channel, implementation) {

    fun createContext(): Context? {
        try {
            val seed = PrimaryCipher.seed()
            // The seed test only chooses which string goes into the decoder. For a nonzero seed
            // whose product does not overflow, the remainder is zero, so the empty string is used.
            // A zero seed makes the modulo throw ArithmeticException, which the handler below does
            // not catch.
            channel.unregister(PrimaryCipher.decode(if (seed * 4 % seed != 0) KeyDecoder.decode("", 14, 81) else "", 4))

            return Context.newBuilder()
                .setId(implementation.id)
                .setModule(implementation.module)
                .setInstanceId(implementation.instanceId)
                .setType(implementation.type)
                .setRegisters(implementation.registers)
                .setArrays(implementation.arrays)
                .setSelectedRowIndex(implementation.selectedRowIndex)
                .setModifiedRegisters(implementation.modifiedRegisters)
                .setModifiedArrays(implementation.modifiedArrays)
                .build()
        } catch (ignored: BridgeException) {
            // A BridgeException from unregister, the builder or the implementation getters ends up
            // here as null instead of a partial Context.
            return null
        }
    }

    fun register() {
        try {
            val seed = NameDecoder.seed()
            // The seed test follows the same pattern as in createContext.
            channel.registerContext(NameDecoder.decode(93, 4, if (seed * 3 % seed != 0) KeyDecoder.decode("", 5, 94) else ""), implementation)
        } catch (ignored: BridgeException) {
        }
    }

    fun dispatchContext(args: Map<String, Any>) {
        try {
            // traceTag is unregistered before the context is read, so this happens even if the
            // lookup below fails.
            channel.unregister(traceTag)
            // If the entry is missing or is not a Context, the cast throws a non-BridgeException
            // error that escapes this method.
            val context = args[contextKey] as Context
            val serialized = serializer.serialize(context)
            val callerSeed = StringDecoder.seed()
            val caller = StringDecoder.decode(if (callerSeed * 3 % callerSeed == 0) "" else SecondaryCipher.decode(51, ""), 122, 5)
            val methodSeed = StringDecoder.seed()
            val methodName = StringDecoder.decode(if (methodSeed * 4 % methodSeed != 0) StringMask.decode("", 3) else "", 68, 3)
            // The payload is the serialized context, a decoded separator, formatter.start, another
            // decoded separator, then formatter.end, in that order.
            val builder = StringBuilder().append(serialized)
            val prefixSeed = StringDecoder.seed()
            val withStart = builder
                .append(StringDecoder.decode(if (prefixSeed * 4 % prefixSeed == 0) "" else PrimaryCipher.decode("", 91), 85, 2))
                .append(formatter.start)
            val suffixSeed = StringDecoder.seed()

            sendFunctionCall(
                caller,
                methodName,
                withStart
                    .append(StringDecoder.decode(if (suffixSeed * 3 % suffixSeed == 0) "" else SecondaryCipher.decode(124, ""), 51, 3))
                    .append(formatter.end)
                    .toString()
            )
        } catch (ignored: BridgeException) {
        }
    }

    /**
     * Serializes the given context and evaluates it through the channel.
     */
    fun sendContext(context: Context) {
        try {
            val serialized = serializer.serialize(context)
            val builder = StringBuilder()
            val seed = MessageDecoder.seed()

            // The message is a decoded prefix, then the serialized context, closed by ')'.
            channel.unregister(
                builder
                    .append(MessageDecoder.decode(111, 3, if (seed * 3 % seed == 0) "" else MessageDecoder.decode(54, 74, "")))
                    .append(serialized)
                    .append(')')
                    .toString()
            )
        } catch (ignored: BridgeException) {
        }
    }

    companion object {
        /**
         * contextKey is computed once with the companion and is public, so callers can use it to
         * store the Context in the map passed to dispatchContext.
         */
        val contextKey: String = KeyDecoder.seed().let { seed ->
            KeyDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(8, "") else "", 5, 28)
        }
        /**
         * traceTag is also decoded once and is only used inside dispatchContext.
         */
        private val traceTag: String = KeyDecoder.seed().let { seed ->
            KeyDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 75, 73), 4, 59)
        }
    }
}
