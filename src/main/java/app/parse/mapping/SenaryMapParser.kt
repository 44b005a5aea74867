package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Request
import constants.St
import literals.StringDecoderE
import strings.StringTableGA
import text.LiteralTable
import text.StringTableG
import text.StringTableM

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class SenaryMapParser : RecordParser<Request>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringTableG.seed().let { seed ->
                StringTableG.decode(109, 6, if (seed * 5 % seed == 0) "" else StringTableM.decode(125, 119, ""))
            }],
            namespace = StringTableG.seed().let { seed ->
                StringTableG.decode(4, 4, if (seed * 5 % seed != 0) LiteralTable.decode("", 46, 67) else "")
            },
            value = map.getValue(StringTableG.seed().let { seed ->
                StringTableG.decode(98, 5, if (seed * 5 % seed == 0) "" else LiteralTable.decode("", 16, 2))
            })
        )
    } catch (e: EncodingException) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[StringTableGA.seed().let { seed ->
                StringTableGA.decode(4, if (seed * 5 % seed == 0) "" else StringDecoderE.decode(46, ""))
            }],
            namespace = StringTableGA.seed().let { seed ->
                StringTableGA.decode(5, if (seed * 2 % seed == 0) "" else St.decode("", 101))
            }
        )
    } catch (e: EncodingException) {
        null
    }
}
