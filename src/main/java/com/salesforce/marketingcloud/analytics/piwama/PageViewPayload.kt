/*
 * Records a page view: a required URL and an optional title, item and search terms. Each given
 * string goes through optString once, at construction, and the result is stored in a property of
 * the same name. toJson does not call putFields. It writes category and the formatted timestamp
 * itself, then the URL, then each optional value that is non-empty. This makes it the only payload
 * shown here that leaves the shared writer out.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import com.salesforce.marketingcloud.internal.DateFormatter
import decoders.NumberDecoder
import decoders.RangeDecoder
import scramble.Scrambler
import shared.analytics.payload.json.defaults.PayloadDefaults
import tables.CharTable
import tables.GroupTable
import tables.MixTable
import tables.StringDecoder
import app.strings.StringHelper
import java.util.Date
import org.json.JSONObject

internal class PageViewPayload(
    url: String,
    title: String?,
    item: String?,
    searchTerms: String?,
    override val timestamp: Date
) : Payload2 {

    override val category: String
        get() {
            val key = CharTable.key()
            return CharTable.decode(5, 85, if (key * 3 % key != 0) Scrambler.decode(45, "") else "")
        }
    /**
     * Fixed version 8888 for page views.
     */
    override val version: Int = 8888
    override val eventType: String = ""
    /**
     * Inside these initializers, url, title, item and searchTerms name the constructor parameters,
     * not the properties being declared. The URL is the only value passed with required = true.
     */
    val url: String = StringHelper.key().let { key ->
        optString(url, StringHelper.decode(if (key * 3 % key != 0) NumberDecoder.decode(37, "") else "", 5), true)
    }
    /**
     * A null argument stays null and skips optString. A non-null one is passed with required =
     * false, so whatever PayloadDefaults does for optional fields applies.
     */
    val title: String? = if (title != null) {
        val key = StringHelper.key()
        optString(title, StringHelper.decode(if (key * 4 % key == 0) "" else MixTable.decode(81, 1, ""), 3), false)
    } else {
        null
    }
    val item: String? = if (item != null) {
        val key = StringHelper.key()
        optString(item, StringHelper.decode(if (key * 2 % key != 0) Scrambler.decode(17, "") else "", 1), false)
    } else {
        null
    }
    val searchTerms: String? = if (searchTerms != null) {
        val key = StringHelper.key()
        optString(searchTerms, StringHelper.decode(if (key * 3 % key == 0) "" else CharTable.decode(99, 113, ""), 5), false)
    } else {
        null
    }

    override fun putFields(json: JSONObject) = PayloadDefaults.putFields(this, json)

    override fun optString(
        value: String,
        fieldName: String,
        required: Boolean
    ): String = PayloadDefaults.optString(this, value, fieldName, required)

    /**
     * Builds the object by hand, in order: category, timestamp, url, and then any optional fields.
     */
    override fun toJson() = try {
        JSONObject().apply {
            val categoryKey = StringDecoder.key()
            put(StringDecoder.decode(if (categoryKey * 3 % categoryKey == 0) "" else MixTable.decode(80, 105, ""), 90, 6), category)
            val timestampKey = StringDecoder.key()
            // The timestamp goes through DateFormatter rather than being written as a raw Date.
            put(StringDecoder.decode(if (timestampKey * 4 % timestampKey != 0) CharTable.decode(116, 33, "") else "", 113, 5), DateFormatter.format(timestamp))
            val urlKey = StringDecoder.key()
            put(StringDecoder.decode(if (urlKey * 2 % urlKey == 0) "" else MixTable.decode(126, 68, ""), 121, 4), url)
            // TextUtils.isEmpty is true for both null and "". A title that was given as an empty
            // string is stored in the property but never written.
            if (!TextUtils.isEmpty(title)) {
                val titleKey = StringDecoder.key()
                put(StringDecoder.decode(if (titleKey * 2 % titleKey != 0) RangeDecoder.decode("", 75, 28) else "", 106, 2), title)
            }
            if (!TextUtils.isEmpty(item)) {
                val itemKey = StringDecoder.key()
                put(StringDecoder.decode(if (itemKey * 2 % itemKey == 0) "" else GroupTable.decode(103, 74, ""), 54, 2), item)
            }
            if (!TextUtils.isEmpty(searchTerms)) {
                val searchTermsKey = StringDecoder.key()
                put(StringDecoder.decode(if (searchTermsKey * 3 % searchTermsKey == 0) "" else NumberDecoder.decode(25, ""), 51, 5), searchTerms)
            }
        }
    } catch (e: PageViewPayloadIOException) {
        null
    }
}
