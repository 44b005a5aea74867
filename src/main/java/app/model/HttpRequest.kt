/*
 * Defines a serializable request record of a name, a string-to-string header map and two lists of
 * other models, and replaces the generated equals, hashCode and toString. equals and hashCode use
 * the same four fields, so equal requests hash alike, and a DecodeException yields false or 0.
 * toString mixes labels decoded by StringDecoderD with the stripped name and headers. It returns
 * an empty string if a DecodeException occurs.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.codec.StringDecoderD
import app.strings.codec.StringDecoderH
import app.strings.StringHelper
import app.strings.source.StringSource
import app.strings.tables.StringTableG
import kotlinx.serialization.Serializable

/**
 * Serializable model holding a name, a string map and two lists.
 *
 * @property name Defaults to an empty string.
 * @property headers Defaults to an empty map.
 * @property items Defaults to an empty list.
 * @property cookies Defaults to an empty list.
 */
@Serializable
data class HttpRequest(
    val name: String = "",
    val headers: Map<String, String> = emptyMap(),
    val items: List<Manifest> = emptyList(),
    val cookies: List<ElementModel> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            (other is HttpRequest) && name == other.name && headers == other.headers && items == other.items && cookies == other.cookies
        } catch (e: DecodeException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // A map hashes as the sum of its entry hashes, so header insertion order does not
            // change the result.
            var result = name.hashCode()
            result = 31 * result + headers.hashCode()
            result = 31 * result + items.hashCode()
            result = 31 * result + cookies.hashCode()
            result
        } catch (e: DecodeException) {
            0
        }

    }

    override fun toString(): String {
        return try {
            buildString {
                // Field labels are decoded from the string tables at runtime.
                val seed1 = StringDecoderD.seed()
                append(StringDecoderD.decode(5, if (seed1 * 3 % seed1 != 0) StringHelper.decode("", 125) else ""))
                append(TextCleaner.stripWhitespace(name))
                val seed2 = StringDecoderD.seed()
                append(StringDecoderD.decode(4, if (seed2 * 4 % seed2 != 0) StringTableG.decode(111, 4, "") else ""))
                // Each header entry becomes a quote, the key, a decoded separator, the value and a
                // closing quote, with nothing between entries. The separator is decoded again for
                // every entry, and an empty map appends nothing.
                append(headers.entries.joinToString("") {
                    val key = TextCleaner.stripWhitespace(it.key)
                    val seed = StringDecoderD.seed()
                    val separator = StringDecoderD.decode(5, if (seed * 2 % seed != 0) StringDecoderH.decode("", 55, 34) else "")
                    "\"" + key + separator + TextCleaner.stripWhitespace(it.value) + "\""
                })
                val seed3 = StringDecoderD.seed()
                append(StringDecoderD.decode(3, if (seed3 * 3 % seed3 != 0) StringTableG.decode(53, 31, "") else ""))
                // items and cookies are appended through their own toString, so their elements are
                // not whitespace-stripped here.
                append(items)
                val seed4 = StringDecoderD.seed()
                append(StringDecoderD.decode(1, if (seed4 * 5 % seed4 != 0) StringSource.decode(90, "") else ""))
                append(cookies)
                // The text ends with a literal closing brace after the cookies.
                append('}')
            }
        } catch (e: DecodeException) {
            ""
        }
    }
}
