package app.bridge2

import app.bridge.registry.BridgeRegistry
import app.strings.NumberDecoder
import app.strings.StringDecoderE
import app.strings.StringHelper
import app.strings.StringTableGA
import app.strings.StringTableM
import com.dorlevan.lambda.bridge.cache.CacheBridge

class CacheTask(
    val session: BridgeRegistry,
    val bridge2: CacheBridge
) : BridgeBase<CacheBridge>(session, bridge2) {

    val cacheKey: String = run {
        val seed = NumberDecoder.seed()
        NumberDecoder.decode(if (seed * 3 % seed != 0) StringHelper.decode("", 113) else "", 5)
    }

    fun release() {
        try {
            val seed = StringHelper.seed()
            session.registerCache(StringHelper.decode(if (seed * 4 % seed == 0) "" else StringTableGA.decode(90, ""), 2), bridge2)
        } catch (ignored: BridgeException) {
            // failures are ignored
        }
    }

    fun fetch() {
        try {
            session.unregister(cacheKey)
            val seed = StringTableM.seed()
            val message = StringTableM.decode(85, 2, if (seed * 2 % seed != 0) StringHelper.decode("", 101) else "")
            val seed2 = StringTableM.seed()
            sendMessage(message, StringTableM.decode(6, 3, if (seed2 * 5 % seed2 != 0) StringDecoderE.decode(87, "") else ""))
        } catch (ignored: BridgeException) {
            // failures are ignored
        }
    }
}
