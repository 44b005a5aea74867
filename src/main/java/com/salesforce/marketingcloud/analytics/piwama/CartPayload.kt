/*
 * Builds the analytics payload for a PiCart. putFields first writes the shared fields. After that,
 * exactly one cart entry is added: the cart's own JSON when it has items, or a boolean flag when
 * it is empty. category is decoded again on each read, while eventType is fixed as an empty
 * string.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiCart
import shared.analytics.payload.json.defaults.PayloadDefaults
import tables.CharTable
import tables.JoinTable
import tables.StringDecoder
import app.strings.StringHelper
import java.util.Date
import org.json.JSONObject

internal class CartPayload(
    val cart: PiCart,
    override val timestamp: Date
) : Payload2 {

    override val category: String
        get() {
            val key = StringDecoder.key()
            return StringDecoder.decode(if (key * 3 % key == 0) "" else StringDecoder.decode("", 68, 85), 116, 2)
        }
    /**
     * Unlike BasePayload and PushOpenPayload, which report 0, this payload has a fixed version of
     * 888.
     */
    override val version: Int = 888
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
            // The two branches write under different decoded keys. A reader learns that a cart is
            // empty from the presence of the true flag, not from an empty cart object.
            if (cart.cartItems().isNotEmpty()) {
                val cartKey = JoinTable.key()
                put(JoinTable.decode(if (cartKey * 2 % cartKey != 0) StringHelper.decode("", 60) else "", 2, 108), cart._toJson())
            } else {
                val emptyKey = JoinTable.key()
                put(JoinTable.decode(if (emptyKey * 2 % emptyKey == 0) "" else CharTable.decode(8, 116, ""), 4, 42), true)
            }
        }
    } catch (e: CartPayloadIOException) {
        null
    }
}
