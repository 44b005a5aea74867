package app.bridge2

import app.bridge.registry.BridgeRegistry
import app.strings.NumberDecoder
import app.strings.StringDecoderE
import app.strings.StringHelper
import app.strings.StringTableA
import app.strings.StringTableG
import app.strings.StringTableJ
import com.dorlevan.lambda.bridge.console.ConsoleBridge

class ConsoleTask(
    val session: BridgeRegistry,
    val bridge4: ConsoleBridge
) : BridgeBase<ConsoleBridge>(session, bridge4) {

    val lineKey: String = run {
        val seed = StringTableG.seed()
        StringTableG.decode(57, 3, if (seed * 3 % seed == 0) "" else NumberDecoder.decode("", 69))
    }

    fun print() {
        try {
            val seed = StringTableA.seed()
            session.registerConsole(StringTableA.decode(4, 75, if (seed * 4 % seed != 0) StringTableJ.decode("", 38, 9) else ""), bridge4)
        } catch (ignored: EditRequest) {
            // failures are ignored
        }
    }

    fun readLine() {
        try {
            session.unregister(lineKey)
            val seed = StringHelper.seed()
            val message = StringHelper.decode(if (seed * 2 % seed == 0) "" else StringTableJ.decode("", 103, 65), 2)
            val seed2 = StringHelper.seed()
            sendMessage(message, StringHelper.decode(if (seed2 * 4 % seed2 == 0) "" else StringDecoderE.decode(39, ""), 6))
        } catch (ignored: EditRequest) {
            // failures are ignored
        }
    }
}
