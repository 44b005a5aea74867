/*
 * Section pairs a title with NameValue rows. toString puts a StringDecoder fragment before the
 * cleaned title and another before the rows list, then adds a closing brace. It returns an empty
 * string on SectionException. equals and hashCode compare the title and the rows.
 */
package app.model

import app.cache.index.TextCleaner
import app.model.literals.LiteralDecoder
import app.model.strings.StringDecoder
import kotlinx.serialization.Serializable

/**
 * Titled section of name-value rows.
 */
@Serializable
data class Section(
    val title: String = "",
    val rows: List<NameValue> = emptyList()
) {
    override fun toString(): String {
        return try {
            buildString {
                val seed1 = StringDecoder.key()
                append(StringDecoder.decode(if (seed1 * 5 % seed1 == 0) "" else LiteralDecoder.decode("", 124), 1, 91))
                append(TextCleaner.stripWhitespace(title))
                val seed2 = StringDecoder.key()
                append(StringDecoder.decode(if (seed2 * 4 % seed2 != 0) LiteralDecoder.decode("", 62) else "", 4, 40))
                // Each row's toString runs here. A NameValue catches its own NameValueException,
                // so a failing row shows as an empty element and the rest of the section still
                // prints.
                append(rows)
                append('}')
            }
        } catch (e: SectionException) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            if (other !is Section) return false

            title == other.title &&
                rows == other.rows
        } catch (e: SectionException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            var result = title.hashCode()
            // List equality and hashing depend on order, so row order matters to both.
            result = 31 * result + rows.hashCode()
            result
        } catch (e: SectionException) {
            0
        }
    }
}
