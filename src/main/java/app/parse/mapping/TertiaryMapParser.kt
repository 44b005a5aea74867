package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Credentials
import literals.StringDecoderB
import literals.StringDecoderE
import literals.TextDecoder
import strings.StringTableGA

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class TertiaryMapParser : RecordParser<Credentials>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringTableGA.seed().let { seed ->
                StringTableGA.decode(3, if (seed * 2 % seed != 0) StringTableGA.decode(36, "") else "")
            }],
            namespace = StringTableGA.seed().let { seed ->
                StringTableGA.decode(5, if (seed * 4 % seed != 0) TextDecoder.decode("", 91) else "")
            },
            value = map.getValue(StringTableGA.seed().let { seed ->
                StringTableGA.decode(2, if (seed * 4 % seed != 0) StringDecoderB.decode("", 71, 23) else "")
            })
        )
    } catch (e: RequestException) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[StringDecoderB.seed().let { seed ->
                StringDecoderB.decode(if (seed * 2 % seed == 0) "" else StringDecoderE.decode(36, ""), 2, 102)
            }],
            namespace = StringDecoderB.seed().let { seed ->
                StringDecoderB.decode(if (seed * 3 % seed == 0) "" else StringDecoderB.decode("", 52, 121), 4, 39)
            }
        )
    } catch (e: RequestException) {
        null
    }
}
