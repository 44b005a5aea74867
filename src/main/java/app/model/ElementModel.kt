package app.model

import kotlinx.serialization.Serializable

/** An element of a state: its id and attributes (made by api.mapping.AttributesConverter). */
@Serializable
data class ElementModel(
    val id: String? = null,
    val attributes: Map<String, String> = emptyMap()
)
