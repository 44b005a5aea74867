/*
 * A serializable request record with a name, an optional title and subtitle, two TreeNode lists
 * and a string-to-string attribute map; toString builds a text form from decoded fragments and
 * escaped values.
 */
package app.model

import app.core.JsonEscaper
import kotlinx.serialization.Serializable
import text.TextDecoder

@Serializable
data class Request(
    val name: String = "",
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<TreeNode> = emptyList(),
    val tags: List<TreeNode> = emptyList(),
    val attributes: Map<String, String> = emptyMap(),
) {
    /**
     * All output goes into one StringBuilder in a fixed order (name, title, subtitle, items, tags,
     * attributes), with a decoded fragment before, between and after the values.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(114, 1, ""))
            .append(JsonEscaper.escape(name))
            .append(TextDecoder.decode(114, 5, ""))
        // A null title is not skipped: a fixed decoded fragment takes its place, while a non-null
        // title is escaped and the empty-string concatenation leaves it unchanged.
        val titleText = if (title == null) {
            TextDecoder.decode(29, 2, "")
        } else {
            "" + JsonEscaper.escape(title) + ""
        }
        builder.append(titleText)
            .append(TextDecoder.decode(34, 2, ""))
        // The subtitle follows the same null rule as the title but falls back to a different
        // fragment.
        val subtitleText = if (subtitle == null) {
            TextDecoder.decode(34, 3, "")
        } else {
            "" + JsonEscaper.escape(subtitle) + ""
        }
        builder.append(subtitleText)
            .append(TextDecoder.decode(104, 4, ""))
            .append(items)
            .append(TextDecoder.decode(104, 2, ""))
            .append(tags)
            .append(TextDecoder.decode(23, 4, ""))
        // Each attribute is rendered as a quoted key/value pair
        val attributesText = attributes.entries.map { entry ->
            StringBuilder()
                .append('"')
                .append(JsonEscaper.escape(entry.key))
                .append(TextDecoder.decode(72, 1, ""))
                .append(JsonEscaper.escape(entry.value))
                .append('"')
                .toString()
        }.joinToString("")
        // Pairs are joined with no separator, so a map {a=1, b=2} renders as "a<frag>1""b<frag>2",
        // and an empty map adds nothing before the final fragment.
        return builder.append(attributesText)
            .append(TextDecoder.decode(27, 6, ""))
            .toString()
    }
}
