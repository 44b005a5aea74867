package app.bridge2

import app.bridge.registry.BridgeRegistry
import codec.StringDecoderE
import cipher.StringTableG
import cipher.StringTableJ
import cipher.StringTableM
import com.dorlevan.lambda.bridge.services.ServiceBridgeImplementation
import com.dorlevan.lambda.bridge.services.ServicesBridge

class ServicesBridgeWrapper(val channel4: BridgeRegistry, val implementation: ServiceBridgeImplementation) : BridgeBase<ServicesBridge>(channel4, implementation) {

    fun register() {
        try {
            val seed = StringTableG.seed()
            channel4.registerServices(StringTableG.decode(9, 3, if (seed * 4 % seed != 0) StringDecoderE.decode(18, "") else ""), implementation)
        } catch (e: RegisterException) {}
    }

    val initCommand = StringTableG.seed().let { seed ->
        StringTableG.decode(27, 2, if (seed * 4 % seed != 0) StringTableM.decode(4, 17, "") else "")
    }

    fun initialize() {
        try {
            channel4.unregister(initCommand)
            val nameSeed = StringDecoderE.seed()
            val name = StringDecoderE.decode(5, if (nameSeed * 3 % nameSeed == 0) "" else StringTableJ.decode("", 113, 102))
            val valueSeed = StringDecoderE.seed()
            sendMessage(name, StringDecoderE.decode(3, if (valueSeed * 2 % valueSeed != 0) StringTableM.decode(126, 38, "") else ""))
        } catch (e: RegisterException) {}
    }

}
