/*
 * Builds a base analytics payload that carries only the shared fields. category and eventType are
 * decoded again on each read. Field writing and string checks go to PayloadDefaults.
 */
package com.salesforce.marketingcloud.analytics.piwama

import scramble.Scrambler
import shared.analytics.payload.json.defaults.PayloadDefaults
import tables.JoinTable
import tables.StringDecoder
import java.util.Date
import org.json.JSONObject

internal class BasePayload(override val timestamp: Date) : Payload2 {
    override val category: String
        get() {
            val key = JoinTable.key()
            // The first argument depends on whether key * 3 divides evenly by key.
            return JoinTable.decode(if (key * 3 % key != 0) JoinTable.decode("", 118, 94) else "", 1, 5)
        }
    override val version: Int get() = 0
    override val eventType: String
        get() {
            val key = Scrambler.key()
            return Scrambler.decode(4, if (key * 5 % key == 0) "" else StringDecoder.decode("", 81, 54))
        }

    override fun putFields(json: JSONObject) = PayloadDefaults.putFields(this, json)

    override fun optString(
        value: String,
        fieldName: String,
        required: Boolean
    ): String = PayloadDefaults.optString(this, value, fieldName, required)

    /**
     * putFields fills a fresh object. Only BasePayload.IOException is turned into a null result;
     * any other exception propagates.
     */
    override fun toJson() = try {
        JSONObject().apply {
            putFields(this)
        }
    } catch (e: BasePayload.IOException) {
        null
    }

    open class IOException : RuntimeException()
}
