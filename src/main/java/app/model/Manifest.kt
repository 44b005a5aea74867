/*
 * Manifest holds string headers and a list of ElementModel entries, and defines its own text,
 * equality and hashing. toString writes a decoded opening fragment and then every header as a
 * quoted pair of key, fragment and value. It follows them with a second fragment, the entries list
 * and a closing brace. If a ManifestException is thrown, the result is an empty string. equals and
 * hashCode compare the whole headers map and entries list.
 */
package app.model

import app.cache.index.TextCleaner
import app.model.literals.LiteralDecoder
import app.model.strings.StringDecoder
import app.model.text.NameDecoder
import app.model.text.WordDecoder
import kotlinx.serialization.Serializable

/**
 * Manifest of headers and element entries.
 */
@Serializable
data class Manifest(
    val headers: Map<String, String> = emptyMap(),
    val entries: List<ElementModel> = emptyList()
) {
    override fun toString(): String {
        return try {
            buildString {
                val seed1 = LiteralDecoder.key()
                append(LiteralDecoder.decode(if (seed1 * 2 % seed1 == 0) "" else WordDecoder.decode(4, 53, ""), 1))
                // Pairs are joined with no separator, in the map's iteration order, so two headers
                // print as two adjacent quoted strings. An empty map adds nothing here.
                append(headers.entries.map { entry ->
                    val seed = LiteralDecoder.key()
                    "\"${TextCleaner.stripWhitespace(entry.key)}${LiteralDecoder.decode(if (seed * 4 % seed == 0) "" else NameDecoder.decode(15, 85, ""), 4)}${TextCleaner.stripWhitespace(entry.value)}\""
                }.joinToString(""))
                val seed2 = LiteralDecoder.key()
                append(LiteralDecoder.decode(if (seed2 * 3 % seed2 == 0) "" else StringDecoder.decode("", 75, 84), 6))
                // The list prints through its own toString: each entry's text inside brackets,
                // separated by a comma and a space. An empty list prints [].
                append(entries)
                append('}')
            }
        } catch (e: ManifestException) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            if (other !is Manifest) return false

            headers == other.headers &&
                entries == other.entries
        } catch (e: ManifestException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // A map's hash does not depend on iteration order, while entries hash in list order.
            var result = headers.hashCode()
            result = 31 * result + entries.hashCode()
            result
        } catch (e: ManifestException) {
            0
        }
    }
}
