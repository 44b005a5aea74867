package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.Book
import constants.St
import literals.StringDecoderB
import literals.TextDecoder
import text.LiteralTable
import text.StringTableA
import text.StringTableG
import text.StringTableM

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class QuindecimalMapParser : RecordParser<Book>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        KeyedRequest(
            key = map[StringDecoderB.seed().let { seed ->
                StringDecoderB.decode(if (seed * 3 % seed == 0) "" else LiteralTable.decode("", 54, 48), 5, 72)
            }],
            namespace = StringDecoderB.seed().let { seed ->
                StringDecoderB.decode(if (seed * 5 % seed != 0) StringTableM.decode(50, 86, "") else "", 4, 85)
            },
            value = map.getValue(StringDecoderB.seed().let { seed ->
                StringDecoderB.decode(if (seed * 4 % seed == 0) "" else StringTableG.decode(23, 42, ""), 3, 11)
            })
        )
    } catch (e: JsonKeys) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = map[St.seed().let { seed ->
                St.decode(if (seed * 5 % seed != 0) TextDecoder.decode("", 27) else "", 2)
            }],
            namespace = St.seed().let { seed ->
                St.decode(if (seed * 3 % seed == 0) "" else StringTableA.decode(119, 118, ""), 4)
            }
        )
    } catch (e: JsonKeys) {
        null
    }
}
