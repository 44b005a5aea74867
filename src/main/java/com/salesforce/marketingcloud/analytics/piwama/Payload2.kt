/*
 * Contract shared by the analytics payloads. It sets out the common fields, the string check, and
 * serialization that may return null.
 */
package com.salesforce.marketingcloud.analytics.piwama

import java.util.Date
import org.json.JSONObject

internal interface Payload2 {
    val category: String
    val version: Int
    val eventType: String
    val timestamp: Date

    fun putFields(json: JSONObject)

    fun optString(
        value: String,
        fieldName: String,
        required: Boolean
    ): String

    fun toJson(): JSONObject?

    open class IOException : RuntimeException()
}
