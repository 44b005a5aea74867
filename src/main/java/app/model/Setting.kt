/*
 * Serializable setting whose text fields default to null; the JvmName annotation gives Java
 * callers an isVisible() getter.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Setting(
    val title: String? = null,
    val name: String? = null,
    val code: String? = null,
    @get:JvmName("isVisible") val visible: Boolean = false
)
