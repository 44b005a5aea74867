/*
 * Serializable titled section listing Link2 entries, with empty defaults for absent fields.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Section3(
    val title: String = "",
    val entries: List<Link2> = emptyList()
)
