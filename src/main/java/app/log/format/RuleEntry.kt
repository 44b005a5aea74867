/*
 * Pairs a key with a map from list names to value lists. AccessRules reads those lists through
 * valuesFor. Equality and hashing take both the key and the map into account, so two entries with
 * the same key but different maps are not equal.
 */
package app.log.format

import decoders.NumberDecoder
import lookup.StringTableGA

class RuleEntry(val key: String, val values: HashMap<String, List<String>>) {
    override fun equals(other: Any?): Boolean = try {
        if (this === other) true
        else if (other !is RuleEntry) false
        else if (key != other.key) false
        else values == other.values
    } catch (e: StringThrowable) { false }
    override fun hashCode(): Int = try {
        // Combines the two hashes with the usual multiplier of 31, consistent with equals.
        key.hashCode() * 31 + values.hashCode()
    } catch (e: StringThrowable) { 0 }
    fun valuesFor(target: String): List<String>? = try {
        // A missing name gives null, which lets AccessRules fall back to its shared list.
        values[target]
    } catch (e: StringThrowable) { null }
    override fun toString(): String = try {
        // Builds the text as decoded prefix, key, decoded separator, the map's own text, and a
        // closing parenthesis.
        StringBuilder()
            .append(NumberDecoder.seed().let { seed ->
                NumberDecoder.decode(if (seed * 4 % seed == 0) "" else NumberDecoder.decode("", 20), 5)
            })
            .append(key)
            .append(NumberDecoder.seed().let { seed ->
                NumberDecoder.decode(if (seed * 3 % seed != 0) StringTableGA.decode(114, "") else "", 4)
            })
            .append(values)
            .append(')')
            .toString()
    } catch (e: StringThrowable) { "" }
}
