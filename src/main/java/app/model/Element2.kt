/*
 * Holds a serializable element made of a name, a string-to-string attribute map and a list of
 * ElementNode items, with value-based equality, a hash and a text form. equals and hashCode cover
 * the same three fields in the same order. toString writes the name, then each attribute as a
 * quoted key-label-value run, then the item list. Each method turns an ElementError into false, 0
 * or an empty string.
 */
package app.model

import app.cache.index.TextCleaner
import e.StringDecoderB
import g.StringTableGA
import h.StringTableG
import h.StringTableM
import kotlinx.serialization.Serializable

/**
 * attributes and items default to empty collections rather than null, so later code can iterate
 * them without null checks.
 */
@Serializable
class Element2(
    val name: String? = null,
    val attributes: Map<String, String> = emptyMap(),
    val items: List<ElementNode> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true
            if (other !is Element2) return false
            if (name != other.name) return false
            if (attributes != other.attributes) return false
            if (items != other.items) return false
            true
        } catch (e: ElementError) {
            false
        }
    }

    /**
     * name is nullable, but Kotlin's hashCode on a nullable receiver returns 0 for null, so an
     * unnamed element with no attributes or items hashes to 0.
     */
    override fun hashCode(): Int {
        return try {
            var result = name.hashCode()
            result = 31 * result + attributes.hashCode()
            result = 31 * result + items.hashCode()
            result
        } catch (e: ElementError) {
            0
        }
    }

    override fun toString(): String {
        return try {
            buildString {
                val seed1 = StringTableG.seed()
                append(StringTableG.decode(84, 2, if (seed1 * 2 % seed1 != 0) StringTableG.decode(3, 17, "") else ""))
                append(
                    if (name == null) {
                        val seed2 = StringTableG.seed()
                        StringTableG.decode(83, 3, if (seed2 * 5 % seed2 == 0) "" else StringTableM.decode(67, 45, ""))
                    } else {
                        TextCleaner.stripWhitespace(name)
                    },
                )
                val seed3 = StringTableG.seed()
                append(StringTableG.decode(30, 3, if (seed3 * 5 % seed3 != 0) StringDecoderB.decode("", 43, 87) else ""))
                // Entries are joined with no separator, each wrapped in its own double quotes; for
                // example, the map a→b becomes a quote, a, a decoded label, b and a closing quote.
                append(
                    attributes.entries.joinToString("") { entry ->
                        val seed4 = StringTableG.seed()
                        "\"" + TextCleaner.stripWhitespace(entry.key) +
                            StringTableG.decode(24, 5, if (seed4 * 3 % seed4 == 0) "" else StringTableGA.decode(109, "")) +
                            TextCleaner.stripWhitespace(entry.value) + "\""
                    },
                )
                val seed5 = StringTableG.seed()
                append(StringTableG.decode(99, 2, if (seed5 * 4 % seed5 == 0) "" else StringDecoderB.decode("", 80, 109)))
                // Appending the list uses List.toString, which calls each ElementNode's toString,
                // so the item output is bracketed and comma-separated.
                append(items)
                append('}')
            }
        } catch (e: ElementError) {
            ""
        }
    }
}
