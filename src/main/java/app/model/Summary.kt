package app.model

import kotlinx.serialization.Serializable

/** A tracking user property: its name, url, title and trigger events (read by ConfigurationTrackingUserProperty). */
@Serializable
data class Summary(
    val name: String? = null,
    val url: String? = null,
    val title: String? = null,
    val items: List<TextCount> = emptyList()
)
