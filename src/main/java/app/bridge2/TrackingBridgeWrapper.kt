package app.bridge2

import app.bridge.registry.BridgeRegistry
import codec.NumberDecoder
import codec.StringDecoderB
import codec.StringDecoderE
import cipher.StringDecoder
import cipher.StringTableJ
import com.dorlevan.lambda.bridge.tracking.TrackingBridge
import com.dorlevan.lambda.bridge.tracking.TrackingBridgeImplementation

class TrackingBridgeWrapper(val channel5: BridgeRegistry, val implementation: TrackingBridgeImplementation) : BridgeBase<TrackingBridge>(channel5, implementation) {

    fun register() {
        try {
            val seed = StringDecoder.seed()
            channel5.registerTracking(StringDecoder.decode(if (seed * 4 % seed != 0) StringTableJ.decode("", 34, 101) else "", 99, 4), implementation)
        } catch (e: TrackingException) {}
    }

    val initCommand = StringDecoder.seed().let { seed ->
        StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoderB.decode("", 57, 111), 78, 3)
    }

    fun initialize() {
        try {
            channel5.unregister(initCommand)
            val nameSeed = NumberDecoder.seed()
            val name = NumberDecoder.decode(if (nameSeed * 4 % nameSeed == 0) "" else StringDecoderE.decode(126, ""), 3)
            val valueSeed = NumberDecoder.seed()
            sendMessage(name, NumberDecoder.decode(if (valueSeed * 4 % valueSeed != 0) StringDecoder.decode("", 6, 32) else "", 1))
        } catch (e: TrackingException) {

        }
    }
}
