package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Setting(
    val title: String? = null,
    val name: String? = null,
    val code: String? = null,
    val visible: Boolean = false
)
