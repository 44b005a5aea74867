/*
 * Holds a serializable error record made of a numeric code and four text fields. Equality covers
 * all five fields, and the hash is consistent with it. toString appends each field,
 * whitespace-stripped by TextCleaner, after text returned by StringTableGA.b. Equality and hashing
 * use the raw, unstripped field values.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.StringTableGA
import kotlinx.serialization.Serializable

// 结构化数据类：equals/hashCode/toString 按字段定义实现
@Serializable
class ErrorInfo2(
    val code: Int = 0,
    val message: String = "",
    val source: String = "",
    val detail: String = "",
    val hint: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo2) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (source != other.source) return false
        if (detail != other.detail) return false
        if (hint != other.hint) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31: code 7 gives 7, then 217 plus the
     * message hash, and so on. It must cover the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + hint.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringTableGA.b(2, "")).append(code)
            append(StringTableGA.b(3, "")).append(TextCleaner.stripWhitespace(message))
            append(StringTableGA.b(5, "")).append(TextCleaner.stripWhitespace(source))
            append(StringTableGA.b(2, "")).append(TextCleaner.stripWhitespace(detail))
            append(StringTableGA.b(4, "")).append(TextCleaner.stripWhitespace(hint))
            append(StringTableGA.b(4, ""))
        }
    }
}
