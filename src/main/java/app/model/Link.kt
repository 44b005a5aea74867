/*
 * Stores a URL, a display label and a visited flag as a serializable value, with equals and
 * hashCode over all three fields. toString writes decoded separators, the stripped URL and label,
 * and the Boolean as is.
 */
package app.model

import app.cache.index.TextCleaner
import codec.NumberDecoder
import codec.StringDecoderE
import kotlinx.serialization.Serializable
import lookup.StringTableM

@Serializable
class Link(
    val url: String = "",
    val label: String = "",
    val visited: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        if (url != other.url) return false
        if (label != other.label) return false
        if (visited != other.visited) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + label.hashCode()
        // The flag adds 1 when visited and 0 otherwise, so two links that differ only in visited
        // differ in hash by exactly 1.
        result = 31 * result + (if (visited) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val seed1 = StringDecoderE.seed()
        builder.append(StringDecoderE.decode(2, if (seed1 * 5 % seed1 != 0) NumberDecoder.decode("", 25) else ""))
            .append(TextCleaner.stripWhitespace(url))
        val seed2 = StringDecoderE.seed()
        builder.append(StringDecoderE.decode(3, if (seed2 * 5 % seed2 != 0) StringDecoderE.decode(17, "") else ""))
            .append(TextCleaner.stripWhitespace(label))
        val seed3 = StringDecoderE.seed()
        // visited is appended directly as true or false, with no stripping.
        return builder.append(StringDecoderE.decode(2, if (seed3 * 2 % seed3 != 0) StringTableM.decode(95, 92, "") else ""))
            .append(visited)
            .append('}')
            .toString()
    }
}
