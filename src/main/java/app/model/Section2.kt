/*
 * Models a section with an optional heading, an optional subtitle and a list of Attribute
 * paragraphs; Catalog keeps its shelves as a list of this type. Equality and hashing cover all
 * three fields. A null heading or subtitle equals only null and hashes as 0. toString writes a
 * decoded lead-in, then each text field either stripped or, when null, replaced by a decoded
 * placeholder, then the paragraphs list and a closing brace.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.StringHelper
import codec.NumberDecoder
import codec.StringDecoderB
import codec.StringDecoderE
import kotlinx.serialization.Serializable
import lookup.StringDecoder
import lookup.StringTableM

@Serializable
class Section2(
    val heading: String? = null,
    val subtitle: String? = null,
    val paragraphs: List<Attribute> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section2) return false
        if (heading != other.heading) return false
        if (subtitle != other.subtitle) return false
        if (paragraphs != other.paragraphs) return false
        return true
    }

    override fun hashCode(): Int {
        // With all defaults the heading and subtitle add 0 and the empty list hashes to 1, so
        // Section2() hashes to 31 * 0 + 1 = 1.
        var result = heading?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + paragraphs.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val seed1 = StringTableM.seed()
        builder.append(StringTableM.decode(75, 3, if (seed1 * 3 % seed1 == 0) "" else StringDecoderB.decode("", 1, 11)))
        val headingText = if (heading == null) {
            val seed2 = StringTableM.seed()
            StringTableM.decode(39, 4, if (seed2 * 2 % seed2 != 0) StringHelper.decode("", 115) else "")
        } else {
            "" + TextCleaner.stripWhitespace(heading) + ""
        }
        builder.append(headingText)
        val seed3 = StringTableM.seed()
        builder.append(StringTableM.decode(75, 5, if (seed3 * 2 % seed3 != 0) StringDecoder.decode("", 117, 80) else ""))
        val subtitleText = if (subtitle == null) {
            val seed4 = StringTableM.seed()
            StringTableM.decode(27, 4, if (seed4 * 5 % seed4 == 0) "" else StringDecoderE.decode(92, ""))
        } else {
            "" + TextCleaner.stripWhitespace(subtitle) + ""
        }
        builder.append(subtitleText)
        val seed5 = StringTableM.seed()
        // paragraphs is appended as a list, so its text comes from each Attribute's toString.
        return builder.append(StringTableM.decode(59, 3, if (seed5 * 4 % seed5 == 0) "" else NumberDecoder.decode("", 52)))
            .append(paragraphs)
            .append('}')
            .toString()
    }
}
