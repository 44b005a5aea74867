/*
 * Serializable pair of optional strings, rendered as decoded fixed pieces plus the escaped key and
 * value, closed by '}'.
 */
package app.model

import app.text.JsonStrings
import kotlinx.serialization.Serializable
import stringcodec.IndexedStringDecoder

/**
 * Each null field emits its own decoded placeholder instead of escaped text.
 */
@Serializable
data class KeyValue(
    val key: String? = null,
    val value: String? = null
) {
    // Field labels are decoded at runtime.
    override fun toString(): String =
        IndexedStringDecoder.decode(1, "") +
            (if (key == null) IndexedStringDecoder.decode(4, "") else "" + JsonStrings.escape(key) + "") +
            IndexedStringDecoder.decode(3, "") +
            (if (value == null) IndexedStringDecoder.decode(2, "") else "" + JsonStrings.escape(value) + "") +
            '}'
}
