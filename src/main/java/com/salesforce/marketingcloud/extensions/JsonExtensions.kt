package com.salesforce.marketingcloud.extensions

import org.json.JSONObject

/** The value under [name] as a String, or null when it is absent or JSON null. */
fun JSONObject.optStringOrNull(name: String): String? =
    if (has(name) && !isNull(name)) optString(name) else null
