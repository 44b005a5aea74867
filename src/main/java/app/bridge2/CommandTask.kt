package app.bridge2

import app.bridge.registry.BridgeRegistry
import app.strings.StringDecoderA
import app.strings.StringHelper
import app.strings.StringTableA
import app.strings.StringTableGA
import app.strings.StringTableJ
import app.strings.StringTableM
import com.dorlevan.lambda.bridge.command.CommandBridge
import com.dorlevan.lambda.bridge.command.CommandBridgeImplementation

class CommandTask(
    val session: BridgeRegistry,
    val command: CommandBridgeImplementation
) : BridgeBase<CommandBridge>(session, command) {

    val commandKey: String = run {
        val seed = StringTableJ.seed()
        StringTableJ.decode(if (seed * 2 % seed != 0) StringTableM.decode(1, 47, "") else "", 3, 4)
    }

    fun readNext(): String? {
        try {
            val seed = StringTableA.seed()
            session.unregister(StringTableA.decode(4, 116, if (seed * 3 % seed == 0) "" else StringDecoderA.decode("", 15, 9)))
            return command.next
        } catch (ignored: EncodingException) {
            return null
        }
    }

    fun execute() {
        try {
            val seed = StringHelper.seed()
            session.registerCommand(StringHelper.decode(if (seed * 3 % seed != 0) StringHelper.decode("", 68) else "", 2), command)
        } catch (ignored: EncodingException) {
            // failures are ignored
        }
    }

    fun run() {
        try {
            session.unregister(commandKey)
            val seed = StringTableJ.seed()
            val message = StringTableJ.decode(if (seed * 4 % seed != 0) StringTableGA.decode(66, "") else "", 4, 47)
            val seed2 = StringTableJ.seed()
            sendMessage(message, StringTableJ.decode(if (seed2 * 5 % seed2 == 0) "" else StringTableM.decode(23, 97, ""), 5, 103))
        } catch (ignored: EncodingException) {
            // failures are ignored
        }
    }
}
