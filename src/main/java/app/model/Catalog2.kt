/*
 * Serializable container for item, tag and link lists plus a flag and title; each field has a
 * default used when absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Catalog2(
    val items: List<ErrorInfo2> = emptyList(),
    val tags: List<Playlist> = emptyList(),
    val flag: Boolean = false,
    val title: String = "",
    val links: List<Summary> = emptyList()
)
