/*
 * Holds a serializable name plus a string-to-string map, and compares and hashes objects by both
 * fields, with the map compared by entry content. toString writes the stripped name and then every
 * entry as a quoted key and value, with text from StringDecoder.b around and between them, in the
 * map's iteration order.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.StringDecoder
import kotlinx.serialization.Serializable

// 结构化数据类：equals/hashCode/toString 按字段定义实现
@Serializable
class Params(
    val name: String = "",
    val values: Map<String, String> = emptyMap(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Params) return false
        if (name != other.name) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.b("", 5, 71)).append(TextCleaner.stripWhitespace(name))
            append(StringDecoder.b("", 4, 33))
            // Entries are joined with no separator, so an empty map adds nothing between the
            // surrounding pieces.
            append(values.entries.joinToString("") { "\"${TextCleaner.stripWhitespace(it.key)}${StringDecoder.b("", 5, 87)}${TextCleaner.stripWhitespace(it.value)}\"" })
            append(StringDecoder.b("", 6, 119))
        }
    }
}
