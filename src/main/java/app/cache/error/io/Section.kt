/*
 * Titles a list of items; equality and hash cover both fields, and toString prints the cleaned
 * title and the item list between decoded labels.
 */
package app.cache.error.io

import lookup.StringTableA
import lookup.StringTableJ
import lookup.StringTableM
import app.cache.index.TextCleaner
import kotlinx.serialization.Serializable

/**
 * A missing title or items list deserializes to an empty string or an empty list.
 */
@Serializable
class Section(@JvmField val title: String = "", @JvmField val items: List<Item> = emptyList()) {
    fun getTitle(): String = title
    fun getItems(): List<Item> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (title != other.title) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Two Sections with the same title and equal items share a hash; an empty Section hashes to 31
     * * 0 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        // Field labels are decoded from the string tables at runtime.
        return "${StringTableJ.key().let { k -> StringTableJ.decode(if (k * 5 % k != 0) StringTableM.decode(56,122,"") else "",1,85) }}${TextCleaner.stripWhitespace(title)}${StringTableJ.key().let { k -> StringTableJ.decode(if (k * 3 % k == 0) "" else StringTableA.decode(98,66,""),4,62) }}$items}"
    }
}
