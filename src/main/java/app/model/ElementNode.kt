/*
 * Serializable tree node whose text form interleaves decoded fixed pieces with the escaped name,
 * attribute keys and attribute values.
 */
package app.model

import app.text.JsonStrings
import keycodec.KeyedStringDecoder
import kotlinx.serialization.Serializable

/**
 * A null name emits a decoded placeholder; attribute entries are joined with no separator;
 * children recurse through the list's toString.
 */
@Serializable
data class ElementNode(
    val name: String? = null,
    val attributes: Map<String, String> = emptyMap(),
    val children: List<ElementNode> = emptyList()
) {
    // Field labels are decoded at runtime.
    override fun toString(): String =
        KeyedStringDecoder.decode(100, 3, "") +
            (if (name == null) KeyedStringDecoder.decode(57, 5, "") else "" + JsonStrings.escape(name) + "") +
            KeyedStringDecoder.decode(96, 4, "") +
            attributes.entries.map { entry ->
                "\"" + JsonStrings.escape(entry.key) + KeyedStringDecoder.decode(30, 4, "") +
                    JsonStrings.escape(entry.value) + "\""
            }.joinToString("") +
            KeyedStringDecoder.decode(94, 2, "") + children + '}'
}
