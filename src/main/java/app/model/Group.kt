/*
 * Serializable titled group of settings; a missing title decodes as null and missing settings as
 * empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Group(
    val title: String? = null,
    val settings: List<Setting> = emptyList()
)
