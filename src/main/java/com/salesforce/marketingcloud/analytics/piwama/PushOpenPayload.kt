/*
 * Records a push-open event. toJson writes the shared fields through putFields and then adds one
 * nested object. That object always holds the openFromPush flag, and holds the object IDs only
 * when the list is non-empty. category and eventType are both decoded again on each read. The
 * version is fixed at 0.
 */
package com.salesforce.marketingcloud.analytics.piwama

import decoders.RangeDecoder
import decoders.TextDecoder
import shared.analytics.payload.json.defaults.PayloadDefaults
import tables.GroupTable
import tables.MixTable
import app.strings.StringHelper
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

internal class PushOpenPayload(
    override val timestamp: Date,
    val openFromPush: Boolean,
    val objectIds: List<String>
) : Payload2 {

    override val category: String
        get() {
            val key = GroupTable.key()
            return GroupTable.decode(2, 5, if (key * 3 % key != 0) StringHelper.decode("", 109) else "")
        }
    override val version: Int = 0
    override val eventType: String
        get() {
            val key = RangeDecoder.key()
            return RangeDecoder.decode(if (key * 3 % key != 0) MixTable.decode(21, 86, "") else "", 5, 15)
        }

    override fun putFields(json: JSONObject) = PayloadDefaults.putFields(this, json)

    override fun optString(
        value: String,
        fieldName: String,
        required: Boolean
    ): String = PayloadDefaults.optString(this, value, fieldName, required)

    override fun toJson() = try {
        JSONObject().apply {
            // Shared fields go on the top level. The push details are kept apart, under a single
            // decoded key.
            putFields(this)
            val payloadKey = MixTable.key()
            put(MixTable.decode(89, 4, if (payloadKey * 3 % payloadKey == 0) "" else TextDecoder.decode("", 47)), JSONObject().apply {
                val fromPushKey = MixTable.key()
                // Written even when false, so the nested object always has at least this one
                // entry.
                put(MixTable.decode(109, 2, if (fromPushKey * 2 % fromPushKey == 0) "" else StringHelper.decode("", 103)), openFromPush)
                // An empty list leaves the IDs key out instead of writing an empty array.
                // JSONArray(objectIds) copies the list into a new array.
                if (objectIds.isNotEmpty()) {
                    val objectIdsKey = MixTable.key()
                    put(MixTable.decode(38, 3, if (objectIdsKey * 3 % objectIdsKey == 0) "" else MixTable.decode(110, 55, "")), JSONArray(objectIds))
                }
            })
        }
    } catch (e: PushOpenPayloadIOException) {
        null
    }
}
