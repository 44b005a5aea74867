package app.parse.mapping

import app.cache.request.Gateway
import app.cache.request.KeyedRequest
import app.cache.request.ParserCapability
import app.cache.request.SignedRequest
import app.model.RequestConfig
import constants.St
import literals.StringDecoderB
import literals.StringDecoderE
import strings.StringTableGA

/**
 * Mapping a raw loose Map<String, String> to typed parameter containers.
 */
class DecimalMapParser : RecordParser<RequestConfig>, Gateway, ParserCapability {

    // Keys and literals come from the string tables; each seed check only picks the fallback argument.
    override fun translate(map: Map<String, String>): KeyedRequest? = try {
        val value = map.getValue(StringDecoderB.seed().let { seed ->
            StringDecoderB.decode(if (seed * 2 % seed == 0) "" else StringTableGA.decode(69, ""), 5, 21)
        })
        KeyedRequest(
            key = "",
            namespace = StringDecoderB.seed().let { seed ->
                StringDecoderB.decode(if (seed * 4 % seed == 0) "" else StringDecoderB.decode("", 97, 90), 1, 26)
            },
            value = value
        )
    } catch (e: FileStore) {
        null
    }

    override fun parse(map: Map<String, String>): SignedRequest? = try {
        SignedRequest(
            key = "",
            namespace = St.seed().let { seed ->
                St.decode(if (seed * 2 % seed != 0) StringDecoderE.decode(5, "") else "", 3)
            }
        )
    } catch (e: FileStore) {
        null
    }
}
