/*
 * Describes a named catalog that holds Section2 shelves and a string-to-string label map, with
 * every field defaulted for serialization. equals and hashCode use the name, the shelves list and
 * the labels map. Map equality ignores entry order, while list equality does not. toString renders
 * the shelves through each Section2's toString and then writes every label as a quoted key and
 * value.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.StringHelper
import codec.NumberDecoder
import kotlinx.serialization.Serializable
import lookup.StringDecoder
import lookup.StringTableA
import table.StringTableGA

@Serializable
class Catalog(
    val name: String = "",
    val shelves: List<Section2> = emptyList(),
    val labels: Map<String, String> = emptyMap()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Catalog) return false
        if (name != other.name) return false
        if (shelves != other.shelves) return false
        if (labels != other.labels) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shelves.hashCode()
        result = 31 * result + labels.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val seed1 = StringTableGA.seed()
        builder.append(StringTableGA.decode(3, if (seed1 * 4 % seed1 == 0) "" else StringTableGA.decode(42, "")))
            .append(TextCleaner.stripWhitespace(name))
        val seed2 = StringTableGA.seed()
        builder.append(StringTableGA.decode(5, if (seed2 * 5 % seed2 == 0) "" else NumberDecoder.decode("", 21)))
            .append(shelves)
        val seed3 = StringTableGA.seed()
        builder.append(StringTableGA.decode(5, if (seed3 * 2 % seed3 != 0) StringHelper.decode("", 82) else ""))
        // Each label is rendered as a quoted key/value pair.
        val entries = labels.entries.map { entry ->
            val entrySeed = StringTableGA.seed()
            // Key and value each pass through TextCleaner.stripWhitespace and are joined by a
            // decoded separator inside a single pair of quote characters.
            StringBuilder().append('"').append(TextCleaner.stripWhitespace(entry.key))
                .append(StringTableGA.decode(3, if (entrySeed * 3 % entrySeed != 0) StringTableA.decode(86, 43, "") else ""))
                .append(TextCleaner.stripWhitespace(entry.value)).append('"').toString()
        }
        // Entries are joined with no delimiter, so an empty map adds nothing. The order of the
        // pairs follows the map's iteration order.
        builder.append(entries.joinToString(""))
        val seed4 = StringTableGA.seed()
        return builder.append(StringTableGA.decode(6, if (seed4 * 4 % seed4 == 0) "" else StringDecoder.decode("", 4, 98)))
            .toString()
    }
}
