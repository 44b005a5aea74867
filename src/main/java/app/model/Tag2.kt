package app.model

import app.cache.index.TextCleaner
import app.strings.codec.StringDecoderD
import app.strings.tables.StringTableJ
import kotlinx.serialization.Serializable

/**
 * Serializable model holding a name and a count.
 *
 * @property name Defaults to an empty string.
 * @property count Defaults to 0.
 */
@Serializable
data class Tag2(
    val name: String = "",
    val count: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            (other is Tag2) && name == other.name && count == other.count
        } catch (e: FallbackException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            31 * name.hashCode() + count
        } catch (e: FallbackException) {
            0
        }
    }

    override fun toString(): String {
        return try {
            buildString {
                // Field labels are decoded from the string tables at runtime.
                val seed1 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed1 * 4 % seed1 != 0) StringDecoderD.decode(18, "") else "", 1, 115))
                append(TextCleaner.stripWhitespace(name))
                val seed2 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed2 * 4 % seed2 == 0) "" else StringTableJ.decode("", 94, 22), 2, 88))
                append(count)
                append('}')
            }
        } catch (e: FallbackException) {
            ""
        }
    }
}
