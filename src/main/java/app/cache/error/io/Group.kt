/*
 * Names a group and holds its sections; equality and hash cover both fields.
 */
package app.cache.error.io

import cipher.StringTableGA
import lookup.StringTableG
import app.cache.index.TextCleaner
import kotlinx.serialization.Serializable

/**
 * Missing name or sections in serialized input fall back to an empty string and an empty list.
 */
@Serializable
class Group(@JvmField val name: String = "", @JvmField val sections: List<Section> = emptyList()) {
    fun getSections(): List<Section> = sections
    fun getName(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (name != other.name) return false
        if (sections != other.sections) return false

        return true
    }

    /**
     * For the defaults the hash is 31 * 0 + 1 = 1, since an empty string hashes to 0 and an empty
     * list to 1.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        // Field labels are decoded from the string tables at runtime.
        return "${StringTableGA.key().let { k -> StringTableGA.decode(3,if (k * 4 % k != 0) StringTableG.decode(76,124,"") else "") }}${TextCleaner.stripWhitespace(name)}${StringTableGA.key().let { k -> StringTableGA.decode(2,if (k * 2 % k != 0) StringTableGA.decode(81,"") else "") }}$sections}"
    }
}
