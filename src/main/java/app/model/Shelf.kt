/*
 * Holds a shelf title and a list of Link items as a serializable value. equals and hashCode cover
 * both fields, and toString nests each Link's own text form.
 */
package app.model

import app.cache.index.TextCleaner
import codec.StringDecoderB
import codec.StringDecoderE
import kotlinx.serialization.Serializable
import lookup.StringTableG

@Serializable
class Shelf(
    val title: String = "",
    val items: List<Link> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shelf) return false
        if (title != other.title) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // For Shelf("", emptyList()) the empty title hashes to 0 and the empty list to 1, which
        // gives 31 * 0 + 1 = 1.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val seed1 = StringTableG.seed()
        builder.append(StringTableG.decode(126, 3, if (seed1 * 3 % seed1 != 0) StringDecoderE.decode(29, "") else ""))
            .append(TextCleaner.stripWhitespace(title))
        val seed2 = StringTableG.seed()
        return builder.append(StringTableG.decode(36, 3, if (seed2 * 3 % seed2 != 0) StringDecoderB.decode("", 14, 25) else ""))
            .append(items)
            .append('}')
            .toString()
    }
}
