/*
 * Defines a serializable profile of a name, three optional texts and four lists, and replaces the
 * generated equals, hashCode and toString. equals compares all eight fields and hashCode folds the
 * same eight, so equal profiles hash alike; an AppConversionException turns these into false or 0.
 * toString walks the fields in declaration order and puts a label decoded through StringDecoderB
 * before each one. It substitutes a decoded placeholder for each null text and returns an empty
 * string on AppConversionException.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.codec.StringDecoderB
import app.strings.codec.StringDecoderD
import app.strings.StringHelper
import app.strings.source.StringSource
import app.strings.tables.StringTableA
import app.strings.tables.StringTableD
import app.strings.tables.StringTableG
import kotlinx.serialization.Serializable

/**
 * Serializable model holding a name, three optional texts and four lists.
 *
 * @property name Default is an empty string.
 * @property title Default is null.
 * @property description Default is null.
 * @property url Default is null.
 * @property items Default is an empty list.
 * @property links Default is an empty list.
 * @property images Default is an empty list.
 * @property videos Default is an empty list.
 */
@Serializable
data class Profile(
    val name: String = "",
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val items: List<KeyValue> = emptyList(),
    val links: List<KeyValue> = emptyList(),
    val images: List<Author> = emptyList(),
    val videos: List<Author> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        // Lists compare element by element through their elements' own equals.
        return try {
            (other is Profile) && name == other.name && title == other.title && description == other.description && url == other.url && items == other.items && links == other.links && images == other.images && videos == other.videos
        } catch (e: AppConversionException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // Each step multiplies by 31 before adding the next field, so swapping the values of
            // two same-typed fields changes the hash. A null title, description or url adds 0.
            var result = name.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + items.hashCode()
            result = 31 * result + links.hashCode()
            result = 31 * result + images.hashCode()
            result = 31 * result + videos.hashCode()
            result
        } catch (e: AppConversionException) {
            0
        }
    }

    override fun toString(): String {
        return try {
            buildString {
                // Field labels are decoded from the string tables at runtime.
                val seed1 = StringDecoderB.seed()
                // Unless seed1 * 4 overflows, it is an exact multiple of seed1.
                // StringDecoderB.decode then gets the empty string, and the StringTableD call is
                // not evaluated; the same pattern recurs before every field below.
                append(StringDecoderB.decode(if (seed1 * 4 % seed1 == 0) "" else StringTableD.decode("", 42, 44), 6))
                append(TextCleaner.stripWhitespace(name))
                val seed2 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed2 * 5 % seed2 == 0) "" else StringTableA.decode(120, 35, ""), 1))
                append(
                    if (title == null) {
                        val seed = StringDecoderB.seed()
                        StringDecoderB.decode(if (seed * 5 % seed == 0) "" else StringDecoderD.decode(44, ""), 6)
                    } else {
                        "" + TextCleaner.stripWhitespace(title) + ""
                    }
                )
                val seed3 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed3 * 3 % seed3 != 0) StringTableA.decode(74, 82, "") else "", 2))
                append(
                    if (description == null) {
                        val seed = StringDecoderB.seed()
                        StringDecoderB.decode(if (seed * 2 % seed != 0) StringHelper.decode("", 56) else "", 4)
                    } else {
                        "" + TextCleaner.stripWhitespace(description) + ""
                    }
                )
                val seed4 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed4 * 5 % seed4 != 0) StringDecoderB.decode("", 40) else "", 5))
                append(
                    if (url == null) {
                        val seed = StringDecoderB.seed()
                        StringDecoderB.decode(if (seed * 2 % seed != 0) StringTableA.decode(74, 23, "") else "", 6)
                    } else {
                        "" + TextCleaner.stripWhitespace(url) + ""
                    }
                )
                val seed5 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed5 * 5 % seed5 != 0) StringTableG.decode(23, 26, "") else "", 1))
                // The four lists go in through their own toString, each after its label, with no
                // stripping of elements.
                append(items)
                val seed6 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed6 * 2 % seed6 != 0) StringDecoderD.decode(21, "") else "", 3))
                append(links)
                val seed7 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed7 * 4 % seed7 == 0) "" else StringTableG.decode(95, 99, ""), 4))
                append(images)
                val seed8 = StringDecoderB.seed()
                append(StringDecoderB.decode(if (seed8 * 5 % seed8 != 0) StringSource.decode(92, "") else "", 4))
                append(videos)
                // The closing brace is appended as a literal, not decoded.
                append('}')
            }
        } catch (e: AppConversionException) {
            ""
        }
    }
}
