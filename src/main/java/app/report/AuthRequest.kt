/*
 * Holds the seven identifiers of an authentication request as fields that Gson maps to and from
 * JSON keys of the same names, and only deviceId may be null. Equality and hashing use all seven
 * fields, so two requests built from the same values act as the same key in maps and sets. The
 * text form pairs each field with a label fetched at runtime from StringDecoderE and ends with a
 * closing parenthesis.
 */
package app.report

import com.google.gson.annotations.SerializedName
import strings.NumberDecoder
import strings.StringDecoderE
import codec.StringTableGA
import text.StringDecoder
import text.StringTableA
import text.StringTableJ

class AuthRequest(
    @JvmField
    @SerializedName("userId")
    val userId: String,

    @JvmField
    @SerializedName("sessionId")
    val sessionId: String,

    @JvmField
    @SerializedName("useCase")
    val useCase: String,

    @JvmField
    @SerializedName("useCaseId")
    val useCaseId: String,

    @JvmField
    @SerializedName("tokenProviderCode")
    val tokenProviderCode: String,

    @JvmField
    @SerializedName("terminalId")
    val terminalId: String,

    @JvmField
    @SerializedName("deviceId")
    val deviceId: String?,
) {
    override fun toString(): String {
        // Each field label is produced by the string decoders at runtime
        val builder = StringBuilder()
        // Each label gets a fresh seed. The fallback argument is the empty string when the seed's
        // product modulo the seed is zero, and otherwise it is another decoder's output. The same
        // pattern repeats for every field below.
        val seed1 = StringDecoderE.seed()
        builder.append(
            StringDecoderE.decode(
                3,
                if (seed1 * 4 % seed1 == 0) "" else StringTableJ.decode("", 114, 33)
            )
        ).append(userId)
        val seed2 = StringDecoderE.seed()
        builder.append(
            StringDecoderE.decode(
                4,
                if (seed2 * 3 % seed2 == 0) "" else StringTableGA.decode(17, "")
            )
        ).append(sessionId)
        val seed3 = StringDecoderE.seed()
        builder.append(
            StringDecoderE.decode(
                5,
                if (seed3 * 3 % seed3 != 0) StringTableA.decode(113, 94, "") else ""
            )
        ).append(useCase)
        val seed4 = StringDecoderE.seed()
        builder.append(
            StringDecoderE.decode(
                2,
                if (seed4 * 4 % seed4 == 0) "" else NumberDecoder.decode("", 29)
            )
        ).append(useCaseId)
        val seed5 = StringDecoderE.seed()
        builder.append(
            StringDecoderE.decode(
                3,
                if (seed5 * 3 % seed5 == 0) "" else StringDecoder.decode("", 96, 3)
            )
        ).append(tokenProviderCode)
        val seed6 = StringDecoderE.seed()
        builder.append(
            StringDecoderE.decode(
                2,
                if (seed6 * 2 % seed6 != 0) StringDecoderE.decode(17, "") else ""
            )
        ).append(terminalId)
        val seed7 = StringDecoderE.seed()
        // A null deviceId is appended as the text "null" rather than skipped.
        return builder.append(
            StringDecoderE.decode(
                3,
                if (seed7 * 4 % seed7 != 0) NumberDecoder.decode("", 11) else ""
            )
        ).append(deviceId).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthRequest) return false

        // The == comparison on the nullable deviceId treats two nulls as equal.
        if (userId != other.userId) return false
        if (sessionId != other.sessionId) return false
        if (useCase != other.useCase) return false
        if (useCaseId != other.useCaseId) return false
        if (tokenProviderCode != other.tokenProviderCode) return false
        if (terminalId != other.terminalId) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes together with the multiplier 31. For example, if every string
        // hashed to 1 and deviceId were null, the steps would give 1, 32, 993, 30784, 954305,
        // 29583456 and finally 917087136.
        var result = userId.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + useCase.hashCode()
        result = 31 * result + useCaseId.hashCode()
        result = 31 * result + tokenProviderCode.hashCode()
        result = 31 * result + terminalId.hashCode()
        // A null deviceId contributes 0, which stays consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        return result
    }
}
