/*
 * Holds one serializable key/value pair and gives it value-based equality, a hash and a text form.
 * equals and hashCode both use key and then value, so equal pairs hash alike. toString places
 * labels from StringDecoder.decode around the stripped key and value. If a ValidationException is
 * raised, each method falls back to false, 0 or an empty string.
 */
package app.model

import app.cache.index.TextCleaner
import e.StringDecoderB
import g.StringTableGA
import h.StringDecoder
import h.StringTableM
import kotlinx.serialization.Serializable

/**
 * Both fields are nullable and default to null, so a pair that is missing either part still
 * decodes.
 */
@Serializable
class Attribute(
    val key: String? = null,
    val value: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true
            if (other !is Attribute) return false
            if (key != other.key) return false
            if (value != other.value) return false
            true
        } catch (e: ValidationException) {
            false
        }
    }

    /**
     * The hash starts from key's hash, or 0 for a null key, then multiplies by 31 and adds value's
     * hash; a null key with value "a" hashes to 97.
     */
    override fun hashCode(): Int {
        return try {
            var result = key?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            result
        } catch (e: ValidationException) {
            0
        }
    }

    /**
     * Labels come from StringDecoder.decode; the choice of its first argument depends on a
     * divisibility test of a fresh seed.
     */
    override fun toString(): String {
        return try {
            buildString {
                val seed1 = StringDecoder.seed()
                append(StringDecoder.decode(if (seed1 * 4 % seed1 == 0) "" else StringTableGA.decode(114, ""), 64, 5))
                append(
                    if (key == null) {
                        val seed2 = StringDecoder.seed()
                        StringDecoder.decode(if (seed2 * 2 % seed2 != 0) StringDecoderB.decode("", 69, 35) else "", 64, 5)
                    } else {
                        // Whitespace is stripped for display only, so keys that differ only in
                        // spacing still compare unequal in equals.
                        TextCleaner.stripWhitespace(key)
                    },
                )
                val seed3 = StringDecoder.seed()
                append(StringDecoder.decode(if (seed3 * 4 % seed3 == 0) "" else StringTableM.decode(50, 29, ""), 50, 3))
                append(
                    if (value == null) {
                        val seed4 = StringDecoder.seed()
                        StringDecoder.decode(if (seed4 * 4 % seed4 != 0) StringDecoderB.decode("", 126, 15) else "", 39, 3)
                    } else {
                        TextCleaner.stripWhitespace(value)
                    },
                )
                append('}')
            }
        } catch (e: ValidationException) {
            ""
        }
    }
}
