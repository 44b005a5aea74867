/*
 * Defines a serializable record of a name, an optional title and summary, and a list of tags, and
 * replaces the generated equals, hashCode and toString. equals and hashCode read the same four
 * fields in the same order, so records that compare equal also hash alike. toString alternates
 * labels from the string decoders with each field after whitespace stripping. Each override turns
 * a DecodeException2 into false, 0 or an empty string.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.codec.StringDecoderD
import app.strings.StringHelper
import app.strings.source.StringSource
import app.strings.tables.StringTableA
import app.strings.tables.StringTableD
import app.strings.tables.StringTableM
import kotlinx.serialization.Serializable

/**
 * Serializable model holding a name, two optional texts and a list of strings.
 *
 * @property name Default is an empty string.
 * @property title Default is null.
 * @property summary Default is null.
 * @property tags Default is an empty list.
 */
@Serializable
data class Credentials(
    val name: String = "",
    val title: String? = null,
    val summary: String? = null,
    val tags: List<String> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also casts other, so null or an object of another class gives false before
        // any field is read.
        return try {
            (other is Credentials) && name == other.name && title == other.title && summary == other.summary && tags == other.tags
        } catch (e: DecodeException2) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // Fields are folded with multiplier 31, and a null text counts as 0. For name "a" with
            // the other fields at their defaults, the steps give 97, then 3007, then 93217, then
            // 31 * 93217 + 1 = 2889728, since an empty list hashes to 1.
            var result = name.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (summary?.hashCode() ?: 0)
            result = 31 * result + tags.hashCode()
            result
        } catch (e: DecodeException2) {
            0
        }
    }

    override fun toString(): String {
        return try {
            buildString {
                // Field labels are decoded from the string tables at runtime.
                val seed1 = StringHelper.seed()
                // Unless seed1 * 4 overflows, it is an exact multiple of seed1. In that case
                // StringHelper.decode receives the empty string, and the table lookup in the other
                // branch is not evaluated; the same pattern comes before each later field.
                append(StringHelper.decode(if (seed1 * 4 % seed1 == 0) "" else StringSource.decode(11, ""), 5))
                append(TextCleaner.stripWhitespace(name))
                val seed2 = StringHelper.seed()
                append(StringHelper.decode(if (seed2 * 2 % seed2 != 0) StringTableA.decode(19, 101, "") else "", 3))
                append(
                    if (title == null) {
                        val seed = StringHelper.seed()
                        // A null title appends a decoded placeholder instead of a value.
                        StringHelper.decode(if (seed * 2 % seed != 0) StringTableD.decode("", 80, 24) else "", 1)
                    } else {
                        "" + TextCleaner.stripWhitespace(title) + ""
                    }
                )
                val seed3 = StringHelper.seed()
                append(StringHelper.decode(if (seed3 * 3 % seed3 == 0) "" else StringTableM.decode(46, 84, ""), 3))
                append(
                    if (summary == null) {
                        val seed = StringHelper.seed()
                        StringHelper.decode(if (seed * 2 % seed != 0) StringHelper.decode("", 125) else "", 1)
                    } else {
                        "" + TextCleaner.stripWhitespace(summary) + ""
                    }
                )
                val seed4 = StringHelper.seed()
                append(StringHelper.decode(if (seed4 * 2 % seed4 != 0) StringTableD.decode("", 19, 123) else "", 2))
                // Tags are joined with the default comma-and-space separator. A null from
                // stripWhitespace becomes empty, and an empty list adds nothing.
                append(tags.joinToString(prefix = "", postfix = "") { TextCleaner.stripWhitespace(it) ?: "" })
                val seed5 = StringHelper.seed()
                append(StringHelper.decode(if (seed5 * 3 % seed5 == 0) "" else StringDecoderD.decode(68, ""), 2))
            }
        } catch (e: DecodeException2) {
            ""
        }
    }
}
