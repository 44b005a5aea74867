/*
 * Serializable link with name, label and URL; the JvmName annotation makes Java callers see
 * isEnabled().
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Link2(
    val name: String = "",
    val label: String = "",
    val url: String = "",
    @get:JvmName("isEnabled") val enabled: Boolean = false
)
