/*
 * Holds one optional key and value tied to an optional lambda context.
 */
package app.model2

import com.dorlevan.lambda.Context

@Suppress("unused")
class ContextEntry(
    val context: Context?,
    val key: String?,
    @Suppress("MemberVisibilityCanBePrivate")
    val value: String?
)
