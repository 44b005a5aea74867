package app.bridge2

import app.bridge.registry.BridgeRegistry
import app.strings.StringHelper
import codec.NumberDecoder
import codec.StringDecoderB
import codec.StringDecoderE
import cipher.StringDecoder
import cipher.StringTableM
import com.dorlevan.lambda.bridge.error.ErrorBridge
import com.dorlevan.lambda.bridge.error.ErrorBridgeImplementation
import lookup.StringTableGA

class ErrorBridgeWrapper(val channel3: BridgeRegistry, val implementation : ErrorBridgeImplementation) : BridgeBase<ErrorBridge>(channel3, implementation) {

    fun fetchError(): String? {
        return try {
            val seed = StringHelper.seed()
            channel3.unregister(StringHelper.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 46, 74), 5))
            (implementation).exception
        } catch (e: ChannelException2) {
            null
        }
    }

    fun register() {
        try {
            val seed = StringTableM.seed()
            channel3.registerErrorBridge(StringTableM.decode(42, 5, if (seed * 5 % seed == 0) "" else StringTableGA.decode(16, "")), implementation)
        } catch (e: ChannelException2) {
        }
    }

    val initCommand = StringHelper.seed().let { seed ->
        StringHelper.decode(if (seed * 5 % seed == 0) "" else StringDecoderB.decode("", 105, 72), 2)
    }

    fun initialize() {
        try {
            channel3.unregister(initCommand)
            val nameSeed = StringDecoderE.seed()
            val name = StringDecoderE.decode(4, if (nameSeed * 5 % nameSeed == 0) "" else StringDecoder.decode("", 103, 75))
            val valueSeed = StringDecoderE.seed()
            sendMessage(name, StringDecoderE.decode(3, if (valueSeed * 2 % valueSeed == 0) "" else NumberDecoder.decode("", 29)))
        } catch (e: ChannelException2) {
        }
    }
}
