package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Settings2
import text.StringTableA
import text.StringTableG
import text.StringTableM

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class QuaternaryMapParser : RecordParser<Settings2>, ParserCapability, Gateway {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringTableG.seed().let { seed ->
                StringTableG.decode(49, 5, if (seed * 5 % seed == 0) "" else StringTableM.decode(3, 63, ""))
            }],
            namespace = StringTableG.seed().let { seed ->
                StringTableG.decode(7, 2, if (seed * 3 % seed != 0) StringTableM.decode(99, 29, "") else "")
            },
            value = map.getValue(StringTableG.seed().let { seed ->
                StringTableG.decode(72, 1, if (seed * 2 % seed != 0) StringTableM.decode(34, 123, "") else "")
            })
        )
    } catch (e: FallbackException) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[StringTableA.seed().let { seed ->
                StringTableA.decode(3, 92, if (seed * 4 % seed != 0) StringTableM.decode(31, 58, "") else "")
            }],
            namespace = StringTableA.seed().let { seed ->
                StringTableA.decode(4, 94, if (seed * 5 % seed != 0) StringTableG.decode(82, 41, "") else "")
            }
        )
    } catch (e: FallbackException) {
        null
    }
}
