/*
 * Describes one leaf entry of the feed with a required name and type plus three optional strings;
 * equality and hashing take all five fields, and toString prints each one, using a decoded marker
 * for null optionals.
 */
package app.cache.error.io

import lookup.StringTableA
import lookup.StringTableG
import lookup.StringTableJ
import lookup.StringTableM
import encoding.StringDecoderE
import cipher.StringTableGA
import app.strings.StringHelper
import app.cache.index.TextCleaner
import kotlinx.serialization.Serializable

/**
 * Serialized input may omit any field; name and type then default to empty and the optional three
 * to null.
 */
@Serializable
class Item(
    @JvmField val name: String = "",
    @JvmField val type: String = "",
    @JvmField val subtitle: String? = null,
    @JvmField val link: String? = null,
    @JvmField val imageUrl: String? = null
) {
    fun getLink(): String? = link
    fun getName(): String = name
    fun getType(): String = type
    fun getSubtitle(): String? = subtitle
    fun getImageUrl(): String? = imageUrl

    /**
     * Compares all five fields in declaration order, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (subtitle != other.subtitle) return false
        if (link != other.link) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiply by 31, so an all-default Item hashes to 0;
     * with only name "a" (hash 97) the result is 97 * 31^4 = 89,581,537.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Name and type always print through TextCleaner.stripWhitespace; subtitle, link and imageUrl
     * do so only when non-null. The order is name, type, subtitle, link, imageUrl, each after its
     * own decoded label, and the output ends with a literal closing brace.
     */
    override fun toString(): String {
        // Field labels and null markers are decoded from the string tables at runtime.
        return "${StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 2 % k != 0) StringTableM.decode(74,90,"") else "",6) }}${TextCleaner.stripWhitespace(name)}${StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 5 % k == 0) "" else StringTableA.decode(89,63,""),3) }}${TextCleaner.stripWhitespace(type)}${StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 4 % k != 0) StringTableG.decode(56,11,"") else "",3) }}${if (subtitle == null) StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 4 % k != 0) StringTableM.decode(81,95,"") else "",3) } else "${TextCleaner.stripWhitespace(subtitle)}"}${StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 4 % k != 0) StringDecoderE.decode(94,"") else "",1) }}${if (link == null) StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 3 % k == 0) "" else StringTableJ.decode("",27,41),4) } else "${TextCleaner.stripWhitespace(link)}"}${StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 3 % k != 0) StringTableA.decode(62,23,"") else "",3) }}${if (imageUrl == null) StringHelper.randomOneToSeventyFive().let { k -> StringHelper.transform(if (k * 4 % k != 0) StringTableGA.decode(108,"") else "",4) } else "${TextCleaner.stripWhitespace(imageUrl)}"}}"
    }
}
