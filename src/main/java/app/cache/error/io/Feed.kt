/*
 * Roots a serializable tree of Group, Section and Item values; equality and hashing compare the
 * groups list, which in turn compares each element structurally.
 */
package app.cache.error.io

import encoding.StringDecoderB
import lookup.StringTableG
import kotlinx.serialization.Serializable

@Serializable
class Feed(@JvmField val groups: List<Group> = emptyList()) {
    fun getGroups(): List<Group> = groups

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feed) return false

        if (groups != other.groups) return false

        return true
    }

    /**
     * A Feed with no groups hashes to 1, the hash of an empty List.
     */
    override fun hashCode(): Int = groups.hashCode()

    override fun toString(): String {
        // The field label is decoded from the string tables at runtime.
        return "${StringDecoderB.key().let { k -> StringDecoderB.decode(if (k * 3 % k != 0) StringTableG.decode(5,11,"") else "",5,58) }}$groups}"
    }
}
