/*
 * ErrorInfo is a serializable value carrying a numeric code and three texts, with equality,
 * hashing and rendering written by hand over all four fields in declaration order. Each override
 * catches DownloadException and then yields 0, false or an empty string. The rendered form
 * interleaves decoded labels with the code and the cleaned texts.
 */
package app.model

import app.cache.index.TextCleaner
import kotlinx.serialization.Serializable
import strings.DualKeyDecoder
import strings.PairKeyDecoder
import text.LeadKeyDecoder
import text.SingleKeyDecoder

@Serializable
@Suppress("KotlinConstantConditions", "RedundantSuppression")
data class ErrorInfo(
    val code: Int = 0,
    val message: String = "",
    val detail: String = "",
    val source: String = ""
) {
    // Computes a hash code based on all fields in this DTO
    override fun hashCode(): Int {
        return try {
            // Calculate hash code from all fields
            var result = 0
            // Each field is folded in by multiplying the running result by 31: code 1 with three
            // empty texts steps through 1, 31, 961 and 29791.
            result = 31 * result + code.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + detail.hashCode()
            result = 31 * result + source.hashCode()
            result
        }catch(e: DownloadException){
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        return try {


            // Standard equality checks
            if (this === other) return true
            // equals checks the same four fields that hashCode uses, so equal instances also hash
            // alike.
            if (other !is ErrorInfo) return false

            // Field comparisons
            if (code != other.code) return false
            if (message != other.message) return false
            if (detail != other.detail) return false
            if (source != other.source) return false
            true

        }catch(e: DownloadException){
            false
        }
    }

    // Returns a human-readable representation containing all fields
    override fun toString(): String {
        return try {
            val builder = StringBuilder()
            val key1 = PairKeyDecoder.key()
            // Every label comes from PairKeyDecoder.decode. Its last argument is empty when keyN
            // times the small multiplier divides evenly by keyN, and another decoder's output
            // otherwise.
            builder.append(PairKeyDecoder.decode(2, 116, if (key1 * 3 % key1 != 0) SingleKeyDecoder.decode("", 16) else ""))
                .append(code)
            val key2 = PairKeyDecoder.key()
            builder.append(PairKeyDecoder.decode(4, 30, if (key2 * 5 % key2 != 0) LeadKeyDecoder.decode(107, "") else ""))
                .append(TextCleaner.stripWhitespace(message))
            val key3 = PairKeyDecoder.key()
            builder.append(PairKeyDecoder.decode(2, 69, if (key3 * 3 % key3 == 0) "" else LeadKeyDecoder.decode(44, "")))
                .append(TextCleaner.stripWhitespace(detail))
            val key4 = PairKeyDecoder.key()
            builder.append(PairKeyDecoder.decode(3, 24, if (key4 * 5 % key4 != 0) SingleKeyDecoder.decode("", 10) else ""))
                .append(TextCleaner.stripWhitespace(source))
            val key5 = PairKeyDecoder.key()
            // A fifth label ends the text after the source field, with no field after it.
            builder.append(PairKeyDecoder.decode(4, 9, if (key5 * 4 % key5 != 0) DualKeyDecoder.decode(80, 26, "") else ""))
                .toString()
        } catch (e: DownloadException) {
            ""
        }
    }
}
