package shared.analytics.payload.json.defaults

import com.salesforce.marketingcloud.analytics.piwama.Payload2
import com.salesforce.marketingcloud.analytics.piwama.PayloadLimits
import com.salesforce.marketingcloud.internal.DateFormatter
import org.json.JSONObject

/** The shared parts of the analytics payloads: their common fields, and the check of a text field. */
internal object PayloadDefaults {

    fun putFields(payload: Payload2, json: JSONObject) {
        json.put("category", payload.category)
        json.put("version", payload.version)
        json.put("eventType", payload.eventType)
        json.put("timestamp", DateFormatter.format(payload.timestamp))
    }

    /** The value trimmed and cut to [PayloadLimits.MAX_LENGTH]; a required field may not be blank. */
    fun optString(payload: Payload2, value: String, fieldName: String, required: Boolean): String {
        val trimmed = value.trim()
        require(!required || trimmed.isNotEmpty()) { "${payload.eventType}: $fieldName is required" }
        return if (trimmed.length > PayloadLimits.MAX_LENGTH) trimmed.substring(0, PayloadLimits.MAX_LENGTH) else trimmed
    }
}
