/*
 * Converts a JSON array of objects into a map. Each object adds one entry: its key is one string
 * field of the object, lowercased, and its value is another field of the object, or null. The
 * field names and the log text are built at runtime by StringTableJ.decode instead of being
 * written as literals. toMap simply calls arrayToMap.
 */
package com.salesforce.marketingcloud.config

import app.strings.StringHelper
import com.salesforce.marketingcloud.Logger
import com.salesforce.marketingcloud.extensions.optStringOrNull
import org.json.JSONArray
import org.json.JSONObject
import strings.StringDecoder
import strings.StringTableG
import strings.StringTableJ
import text.StringTableGA

object ConfigJsonMapper {

    @JvmStatic
    fun toMap(array: JSONArray): Map<String, String?> {
        return arrayToMap(array)
    }

    /**
     * Entries that cannot be read are logged and skipped.
     */
    @JvmStatic
    fun arrayToMap(array: JSONArray): Map<String, String?> {
        val map = mutableMapOf<String, String?>()
        // An empty array returns the new empty mutable map straight away.
        if (array.length() == 0) {
            return map
        }

        val len = array.length()
        for (i in 0 until len) {
            try {
                // If an element is not an object, this cast throws, and the catch below logs the
                // error and moves on to the next index.
                val jsonObject = array[i] as JSONObject
                val keySeed = StringTableJ.seed()
                jsonObject.optStringOrNull(
                    StringTableJ.decode(if (keySeed * 2 % keySeed == 0) "" else StringTableG.decode(48, 100, ""), 2, 81)
                )?.let { key ->
                    val valueSeed = StringTableJ.seed()
                    // Keys are lowercased, so two keys that differ only in case overwrite each
                    // other and the later index wins. An object without the key field adds no
                    // entry.
                    map[key.lowercase()] = jsonObject.optStringOrNull(
                        StringTableJ.decode(if (valueSeed * 5 % valueSeed == 0) "" else StringDecoder.decode("", 41, 17), 3, 99)
                    )
                }
            } catch (e: Exception) {
                val tagSeed = StringTableJ.seed()
                Logger.e(
                    StringTableJ.decode(if (tagSeed * 5 % tagSeed == 0) "" else StringTableGA.decode(20, ""), 4, 5),
                    e
                ) {
                    val messageSeed = StringTableJ.seed()
                    StringTableJ.decode(if (messageSeed * 4 % messageSeed != 0) StringHelper.decode("", 55) else "", 4, 21)
                }
            }
        }
        return map
    }
}
