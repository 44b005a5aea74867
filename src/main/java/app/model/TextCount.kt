/*
 * Serializable pairing of a count with text, defaulting to zero and an empty string.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class TextCount(
    val count: Int = 0,
    val text: String = ""
)
