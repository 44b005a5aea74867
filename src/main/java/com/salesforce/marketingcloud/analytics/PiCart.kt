package com.salesforce.marketingcloud.analytics

import org.json.JSONArray
import org.json.JSONObject

/** A shopping cart that the app reports: its items as JSON objects. */
class PiCart(private val items: List<JSONObject>) {

    fun cartItems(): List<JSONObject> = items

    fun _toJson(): JSONArray = JSONArray(items)
}
