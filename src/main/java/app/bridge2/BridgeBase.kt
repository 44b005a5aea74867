package app.bridge2

import app.bridge.registry.BridgeRegistry
import codec.NumberDecoder
import codec.StringDecoderE
import cipher.StringTableA
import cipher.StringTableM

abstract class BridgeBase<T>(val channel: BridgeRegistry, val bridge: T) {

    // Runs prefix + name + separator + value + suffix; each seed check takes its first branch for a nonzero seed.
    fun sendMessage(name: String, value: String) {
        try {
            val prefixSeed = StringDecoderE.seed()
            val prefix = StringDecoderE.decode(3, if (prefixSeed * 3 % prefixSeed != 0) StringTableA.decode(23, 3, "") else "")
            val separatorSeed = StringDecoderE.seed()
            val separator = StringDecoderE.decode(2, if (separatorSeed * 4 % separatorSeed == 0) "" else NumberDecoder.decode("", 50))
            val suffixSeed = StringDecoderE.seed()
            val suffix = StringDecoderE.decode(5, if (suffixSeed * 2 % suffixSeed == 0) "" else StringDecoderE.decode(78, ""))
            channel.unregister("$prefix$name$separator$value$suffix")
        } catch (e: MessageException) {}
    }

    // Runs prefix + name + separator + functionName(paramName).
    fun sendFunctionCall(name: String, functionName: String, paramName: String) {
        try {
            val prefixSeed = StringTableM.seed()
            val prefix = StringTableM.decode(47, 4, if (prefixSeed * 4 % prefixSeed == 0) "" else NumberDecoder.decode("", 114))
            val separatorSeed = StringTableM.seed()
            val separator = StringTableM.decode(3, 5, if (separatorSeed * 3 % separatorSeed == 0) "" else StringTableA.decode(54, 51, ""))
            channel.unregister("$prefix$name$separator$functionName($paramName)")
        } catch (e: MessageException) {}
    }
}
