/*
 * Reads a string or an int from a JSONObject, returning null or 0 in its place when the lookup
 * throws JsonAccessException.
 */
package app.codec2

import org.json.JSONObject

class JsonAccessor {
    fun safeGetString(jsonObject: JSONObject, key: String): String? {
        return try {
            jsonObject.getString(key)
        } catch (e: JsonAccessException) {
            null
        }
    }

    fun safeGetInt(jsonObject: JSONObject, key: String): Int {
        return try {
            jsonObject.getInt(key)
        } catch (e: JsonAccessException) {
            // A 0 here cannot be told apart from a stored 0.
            0
        }
    }
}
