package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Hyperlink
import constants.St
import literals.StringDecoderE
import strings.StringTableGA
import text.LiteralDecoder
import text.LiteralTable
import text.StringTableM

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class DuodecimalMapParser : RecordParser<Hyperlink>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[LiteralTable.seed().let { seed ->
                LiteralTable.decode(if (seed * 4 % seed != 0) StringDecoderE.decode(52, "") else "", 71, 5)
            }],
            namespace = LiteralTable.seed().let { seed ->
                LiteralTable.decode(if (seed * 2 % seed == 0) "" else StringTableM.decode(77, 34, ""), 94, 3)
            },
            value = map.getValue(LiteralTable.seed().let { seed ->
                LiteralTable.decode(if (seed * 2 % seed == 0) "" else LiteralDecoder.decode("", 121, 74), 34, 2)
            })
        )
    } catch (e: EventSink) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[StringTableM.seed().let { seed ->
                StringTableM.decode(92, 1, if (seed * 4 % seed == 0) "" else StringTableGA.decode(32, ""))
            }],
            namespace = StringTableM.seed().let { seed ->
                StringTableM.decode(27, 5, if (seed * 2 % seed != 0) St.decode("", 68) else "")
            }
        )
    } catch (e: EventSink) {
        null
    }
}
