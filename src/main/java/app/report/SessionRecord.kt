/*
 * Data model for one stored session: identity fields, a nested VersionInfo and a list of
 * StatusEvent entries, which Gson writes and reads under the names in each SerializedName
 * annotation.
 */
package app.report

import app.codec.StringDecoderE
import app.strings.StringHelper
import com.google.gson.annotations.SerializedName

/**
 * tokenProviderCode, deviceId and history have defaults, so Kotlin callers may omit them when
 * constructing a record.
 */
data class SessionRecord(
    @field:SerializedName("userId")
    val userId: String,
    @field:SerializedName("sessionId")
    val sessionId: String,
    @field:SerializedName("useCase")
    val useCase: String,
    @field:SerializedName("useCaseId")
    val useCaseId: String,
    @field:SerializedName("tokenProviderCode")
    val tokenProviderCode: String = StringDecoderE.seed().let { seed -> StringDecoderE.decode(3, if (seed * 2 % seed != 0) StringHelper.transform("", 124) else "") },
    @field:SerializedName("terminalId")
    val terminalId: String,
    @field:SerializedName("deviceId")
    val deviceId: String? = null,
    @field:SerializedName("additionalInfo")
    val additionalInfo: VersionInfo,
    @field:SerializedName("history")
    val history: List<StatusEvent> = emptyList()
)
