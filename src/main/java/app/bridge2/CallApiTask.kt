package app.bridge2

import app.bridge.registry.BridgeRegistry
import app.strings.StringDecoderE
import app.strings.StringTableA
import app.strings.StringTableG
import app.strings.StringTableJ
import app.strings.StringTableM
import com.dorlevan.lambda.bridge.callapi.CallApiBridge

class CallApiTask(
    val session: BridgeRegistry,
    val bridge3: CallApiBridge
) : BridgeBase<CallApiBridge>(session, bridge3) {

    val endpoint: String = run {
        val seed = StringTableA.seed()
        StringTableA.decode(4, 104, if (seed * 2 % seed == 0) "" else StringTableM.decode(99, 6, ""))
    }

    fun dispatch() {
        try {
            val seed = StringTableM.seed()
            session.registerCallApi(StringTableM.decode(33, 5, if (seed * 5 % seed != 0) StringDecoderE.decode(86, "") else ""), bridge3)
        } catch (ignored: FallbackException) {
            // failures are ignored
        }
    }

    fun fetch() {
        try {
            session.unregister(endpoint)
            val seed = StringTableJ.seed()
            val message = StringTableJ.decode(if (seed * 4 % seed != 0) StringTableM.decode(66, 115, "") else "", 3, 92)
            val seed2 = StringTableJ.seed()
            sendMessage(message, StringTableJ.decode(if (seed2 * 5 % seed2 == 0) "" else StringTableG.decode(121, 1, ""), 2, 22))
        } catch (ignored: FallbackException) {
            // failures are ignored
        }
    }
}
