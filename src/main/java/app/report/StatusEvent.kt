package app.report

import com.google.gson.annotations.SerializedName

/** One entry of a session's history: a status and when it was reached (milliseconds since the epoch). */
data class StatusEvent(
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("timestamp")
    val timestamp: Long
)
