package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Params
import literals.StringDecoderB
import literals.TextDecoder
import strings.StringTableGA
import text.LiteralDecoder
import text.StringTableM

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class PrimaryMapParser : RecordParser<Params>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringTableGA.seed().let { seed ->
                StringTableGA.decode(2, if (seed * 3 % seed != 0) LiteralDecoder.decode("", 36, 74) else "")
            }],
            namespace = StringTableGA.seed().let { seed ->
                StringTableGA.decode(2, if (seed * 3 % seed == 0) "" else StringDecoderB.decode("", 47, 95))
            },
            value = map.getValue(StringTableGA.seed().let { seed ->
                StringTableGA.decode(4, if (seed * 2 % seed == 0) "" else StringTableM.decode(122, 125, ""))
            })
        )
    } catch (e: ParamsException) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[TextDecoder.seed().let { seed ->
                TextDecoder.decode(if (seed * 5 % seed == 0) "" else TextDecoder.decode("", 85), 5)
            }],
            namespace = TextDecoder.seed().let { seed ->
                TextDecoder.decode(if (seed * 2 % seed != 0) StringTableGA.decode(51, "") else "", 5)
            }
        )
    } catch (e: ParamsException) {
        null
    }
}
