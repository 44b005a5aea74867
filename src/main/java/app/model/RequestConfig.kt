package app.model

import kotlinx.serialization.Serializable

/**
 * A configuration module as its app artifact gives it (made by api.mapping.AppConverter); the configuration
 * loaders read its parts as primary (error branch), secondary (aliases), variables, tracking and counters (sdks).
 */
@Serializable
data class RequestConfig(
    val name: String = "",
    val version: String = "",
    val isMainModule: Boolean = false,
    val institutionCode: String = "",
    val applicationTheme: String = "",
    val startView: String = "",
    val pushStartView: String = "",
    val properties: Map<String, String> = emptyMap(),
    val sdks: List<Counter?> = emptyList(),
    val errorBranch: Section3? = null,
    val aliases: Bundle2? = null,
    val trackingMetadata: Catalog2? = null,
    val breakpoints: Shelf? = null
) {
    fun getPrimary(): Section3? = errorBranch

    fun getSecondary(): Bundle2? = aliases

    fun getVariables(): Map<String, String> = properties

    fun getTracking(): Catalog2? = trackingMetadata

    fun getCounters(): List<Counter> = sdks.filterNotNull()
}
