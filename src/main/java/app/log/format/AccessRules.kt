/*
 * Decides whether a log category or level is allowed for a key. It first checks the named list
 * inside that key's RuleEntry, then falls back to a shared map of lists, and allows everything
 * when neither list exists. The list names used for both lookups are decoded at runtime, and the
 * shared map is keyed by those names, not by the caller's key.
 */
package app.log.format

import app.codec.LogCategory
import app.codec.LogLevel
import decoders.NumberDecoder
import decoders.StringDecoderE
import lookup.StringTableGA
import tables.StringTableA
import tables.StringTableG

class AccessRules(
    var valuesByKey: HashMap<String, List<String>>?,
    var entries: List<RuleEntry>?,
) {
    fun findEntry(key: String): RuleEntry? = try {
        // When several entries share a key, the first one wins. A null entries list gives null.
        entries?.firstOrNull { it.key == key }
    } catch (e: StringThrowableA) { null }

    fun valuesFor(key: String): List<String>? = try {
        // A null map gives null here, which sends callers on to their default.
        valuesByKey?.get(key)
    } catch (e: StringThrowableA) { null }

    // The entry's own list decides first; without it the shared list decides, and no list at all allows.
    fun isAllowed(key: String, category: LogCategory): Boolean = try {
        // A list that exists but lacks the category name gives false, and false is not null, so
        // the chain stops there. The shared list is consulted only when the entry or its list is
        // missing.
        findEntry(key)
            ?.valuesFor(NumberDecoder.seed().let { seed ->
                NumberDecoder.decode(if (seed * 2 % seed == 0) "" else StringTableG.decode(88, 98, ""), 5)
            })
            ?.contains(category.name)
            ?: valuesFor(NumberDecoder.seed().let { seed ->
                NumberDecoder.decode(if (seed * 4 % seed != 0) StringDecoderE.decode(9, "") else "", 5)
            })?.contains(category.name)
            ?: true
    } catch (e: StringThrowableA) { false }

    /**
     * Works like isAllowed, but looks the lists up under different decoded names and matches the
     * level's name.
     */
    fun isPermitted(key: String, level: LogLevel): Boolean = try {
        findEntry(key)
            ?.valuesFor(StringTableGA.seed().let { seed ->
                StringTableGA.decode(2, if (seed * 2 % seed == 0) "" else StringTableG.decode(28, 10, ""))
            })
            ?.contains(level.name)
            ?: valuesFor(StringTableGA.seed().let { seed ->
                StringTableGA.decode(1, if (seed * 5 % seed != 0) StringTableA.decode(93, 117, "") else "")
            })?.contains(level.name)
            ?: true
    } catch (e: StringThrowableA) { false }
}
