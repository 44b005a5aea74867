/*
 * Models an author whose first and last names may each be null, and serializes it with
 * kotlinx.serialization. Both parameters default to null, so either name may be absent from
 * encoded input. equals and hashCode use the same two fields, and toString mixes decoded text with
 * the stripped names.
 */
package app.model

import app.cache.index.TextCleaner
import codec.NumberDecoder
import codec.StringDecoderE
import kotlinx.serialization.Serializable
import lookup.StringDecoder
import lookup.StringTableA

@Serializable
class Author(
    val firstName: String? = null,
    val lastName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Author) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name adds 0, so an author with no names hashes to 0. Multiplying by 31 makes the
        // result depend on which field holds which name.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val seed1 = StringDecoder.seed()
        // The argument is picked by seed1 * 3 % seed1. With a seed of 7, 21 % 7 is 0, so the empty
        // string is the argument that gets decoded.
        builder.append(StringDecoder.decode(if (seed1 * 3 % seed1 != 0) StringDecoderE.decode(97, "") else "", 27, 3))
        val firstNameText = if (firstName == null) {
            val seed2 = StringDecoder.seed()
            StringDecoder.decode(if (seed2 * 5 % seed2 != 0) StringTableA.decode(19, 106, "") else "", 126, 2)
        } else {
            "" + TextCleaner.stripWhitespace(firstName) + ""
        }
        builder.append(firstNameText)
        val seed3 = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed3 * 3 % seed3 != 0) StringTableA.decode(40, 91, "") else "", 116, 2))
        val lastNameText = if (lastName == null) {
            val seed4 = StringDecoder.seed()
            StringDecoder.decode(if (seed4 * 5 % seed4 == 0) "" else NumberDecoder.decode("", 77), 44, 3)
        } else {
            "" + TextCleaner.stripWhitespace(lastName) + ""
        }
        return builder.append(lastNameText).append('}').toString()
    }
}
