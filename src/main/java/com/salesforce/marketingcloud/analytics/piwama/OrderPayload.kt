/*
 * Builds the analytics payload for a PiOrder. toJson writes the shared fields through putFields,
 * then adds four order values in a fixed order: shipping, order number, discount, and the cart as
 * nested JSON. Each key name is decoded when it is needed. If two names came out the same,
 * JSONObject.put would keep only the later value.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiOrder
import decoders.NumberDecoder
import decoders.RangeDecoder
import scramble.Scrambler
import shared.analytics.payload.json.defaults.PayloadDefaults
import tables.CharTable
import tables.JoinTable
import app.strings.StringHelper
import java.util.Date
import org.json.JSONObject

internal class OrderPayload(
    val order: PiOrder,
    override val timestamp: Date
) : Payload2 {

    override val category: String
        get() {
            val key = CharTable.key()
            return CharTable.decode(3, 23, if (key * 3 % key != 0) CharTable.decode(28, 42, "") else "")
        }
    /**
     * Fixed version for order payloads, 88888, which is different from the cart's 888.
     */
    override val version: Int = 88888
    override val eventType: String = ""

    override fun putFields(json: JSONObject) = PayloadDefaults.putFields(this, json)

    override fun optString(
        value: String,
        fieldName: String,
        required: Boolean
    ): String = PayloadDefaults.optString(this, value, fieldName, required)

    override fun toJson() = try {
        JSONObject().apply {
            putFields(this)
            // Each entry gets its key from Scrambler. The fallback branch only matters when key *
            // N does not divide evenly by key.
            val shippingKey = Scrambler.key()
            put(Scrambler.decode(4, if (shippingKey * 3 % shippingKey != 0) NumberDecoder.decode(65, "") else ""), order.shipping())
            val orderNumberKey = Scrambler.key()
            put(Scrambler.decode(6, if (orderNumberKey * 3 % orderNumberKey != 0) JoinTable.decode("", 118, 5) else ""), order.orderNumber())
            val discountKey = Scrambler.key()
            put(Scrambler.decode(1, if (discountKey * 2 % discountKey != 0) RangeDecoder.decode("", 64, 68) else ""), order.discount())
            val cartKey = Scrambler.key()
            // The cart is serialized through its own _toJson, so any exception it throws ends up
            // in this try.
            put(Scrambler.decode(1, if (cartKey * 3 % cartKey != 0) StringHelper.decode("", 8) else ""), order.cart()._toJson())
        }
    } catch (e: OrderPayloadIOException) {
        null
    }
}
