/*
 * A serializable message record whose string fields default to empty and that holds a list of Node
 * entries; toString puts TextDecoder fragments between the field values.
 */
package app.model

import app.core.JsonEscaper
import kotlinx.serialization.Serializable
import text.TextDecoder

@Serializable
data class Message2(
    val name: String = "",
    val label: String = "",
    val code: String = "",
    val entries: List<Node> = emptyList(),
    val text: String = "",
) {
    /**
     * Every string field goes through JsonEscaper before it is appended, while entries is appended
     * unescaped through the list's toString.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(TextDecoder.decode(96, 2, ""))
            .append(JsonEscaper.escape(name))
            .append(TextDecoder.decode(97, 2, ""))
            .append(JsonEscaper.escape(label))
            .append(TextDecoder.decode(35, 4, ""))
            .append(JsonEscaper.escape(code))
            .append(TextDecoder.decode(67, 2, ""))
            .append(entries)
            .append(TextDecoder.decode(34, 2, ""))
            .append(JsonEscaper.escape(text))
            .append(TextDecoder.decode(19, 5, ""))
            .toString()
    }
}
