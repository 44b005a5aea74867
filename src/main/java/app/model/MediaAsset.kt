/*
 * Serializable media record of seven string fields, all defaulting to empty, rendered as text that
 * alternates TextDecoder pieces with each escaped field in declaration order.
 */
package app.model

import app.text.JsonStrings
import kotlinx.serialization.Serializable
import textcodec.TextDecoder

/**
 * Empty fields still appear as an empty escaped value between their pieces, so no field is
 * skipped, and the tail piece follows extension.
 */
@Serializable
data class MediaAsset(
    val id: String = "",
    val label: String = "",
    val kind: String = "",
    val source: String = "",
    val format: String = "",
    val quality: String = "",
    val extension: String = ""
) {
    // Field labels are decoded at runtime.
    override fun toString(): String =
        TextDecoder.decode(3, "") + JsonStrings.escape(id) +
            TextDecoder.decode(1, "") + JsonStrings.escape(label) +
            TextDecoder.decode(3, "") + JsonStrings.escape(kind) +
            TextDecoder.decode(5, "") + JsonStrings.escape(source) +
            TextDecoder.decode(6, "") + JsonStrings.escape(format) +
            TextDecoder.decode(1, "") + JsonStrings.escape(quality) +
            TextDecoder.decode(3, "") + JsonStrings.escape(extension) +
            TextDecoder.decode(5, "")
}
