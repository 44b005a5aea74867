package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Profile
import constants.St
import literals.StringDecoderE
import literals.TextDecoder
import text.LiteralTable
import text.StringTableA
import text.StringTableG

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class OctonaryMapParser : RecordParser<Profile>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringTableA.seed().let { seed ->
                StringTableA.decode(5, 63, if (seed * 3 % seed != 0) LiteralTable.decode("", 95, 67) else "")
            }],
            namespace = StringTableA.seed().let { seed ->
                StringTableA.decode(2, 57, if (seed * 2 % seed != 0) St.decode("", 8) else "")
            },
            value = map.getValue(StringTableA.seed().let { seed ->
                StringTableA.decode(1, 103, if (seed * 2 % seed != 0) StringDecoderE.decode(30, "") else "")
            })
        )
    } catch (e: EditResult) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[StringTableA.seed().let { seed ->
                StringTableA.decode(3, 99, if (seed * 2 % seed != 0) StringTableG.decode(93, 2, "") else "")
            }],
            namespace = StringTableA.seed().let { seed ->
                StringTableA.decode(4, 76, if (seed * 3 % seed == 0) "" else TextDecoder.decode("", 107))
            }
        )
    } catch (e: EditResult) {
        null
    }
}
