package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Triplet
import literals.StringDecoderB
import literals.StringDecoderE
import literals.TextDecoder
import text.LiteralDecoder
import text.LiteralTable
import text.StringTableG
import text.StringTableM

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class SecondaryMapParser : RecordParser<Triplet>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringTableM.seed().let { seed ->
                StringTableM.decode(92, 4, if (seed * 2 % seed != 0) TextDecoder.decode("", 93) else "")
            }],
            namespace = StringTableM.seed().let { seed ->
                StringTableM.decode(16, 4, if (seed * 4 % seed != 0) StringDecoderE.decode(6, "") else "")
            },
            value = map.getValue(StringTableM.seed().let { seed ->
                StringTableM.decode(41, 2, if (seed * 5 % seed == 0) "" else StringTableG.decode(30, 45, ""))
            })
        )
    } catch (e: StringDecoderA) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[StringDecoderE.seed().let { seed ->
                StringDecoderE.decode(4, if (seed * 2 % seed != 0) LiteralTable.decode("", 20, 12) else "")
            }],
            namespace = StringDecoderE.seed().let { seed ->
                StringDecoderE.decode(6, if (seed * 3 % seed == 0) "" else StringDecoderB.decode("", 108, 105))
            },
            settings =
                SignedRequest.Settings2(attributeOne = map[StringDecoderE.seed().let { seed ->
                    StringDecoderE.decode(3, if (seed * 3 % seed == 0) "" else LiteralDecoder.decode("", 66, 125))
                }])
        )
    } catch (e: StringDecoderA) {
        null
    }
}
