/*
 * Serializable playlist with a numeric id, an escaped title and two lists, rendered between
 * StringDecoder pieces.
 */
package app.model

import app.text.JsonStrings
import kotlinx.serialization.Serializable
import stringcodec.StringDecoder

/**
 * Both lists render through their own toString, so each element's toString decides its text.
 */
@Serializable
data class Playlist(
    val id: Int = 0,
    val title: String = "",
    val entries: List<ErrorInfo> = emptyList(),
    val items: List<MediaAsset> = emptyList()
) {
    // Field labels are decoded at runtime.
    override fun toString(): String =
        StringDecoder.decode("", 6) + id +
            StringDecoder.decode("", 5) + JsonStrings.escape(title) +
            StringDecoder.decode("", 5) + entries +
            StringDecoder.decode("", 4) + items + '}'
}
