/*
 * Counter is a serializable value pairing a text with a count, with equality, hashing and string
 * rendering written by hand over both fields. Each override wraps its body in a try that falls
 * back to 0, false or an empty string if a CounterException escapes.
 */
package app.model

import app.cache.index.TextCleaner
import kotlinx.serialization.Serializable
import strings.DualKeyDecoder
import strings.SuffixKeyDecoder
import text.DoubleKeyDecoder

@Serializable
@Suppress("KotlinConstantConditions", "RedundantSuppression")
data class Counter(
    val text: String = "",
    val count: Int = 0
) {

    /**
     * The text hash is combined with the count using multiplier 31, so text "a" (hash 97) with
     * count 2 gives 31 * 97 + 2 = 3009, and the defaults give 0.
     */
    override fun hashCode(): Int {
        return try {
            31 * text.hashCode() + count
        }catch(e: CounterException){
            0
        }
    }


    override fun equals(other: Any?): Boolean {
        return try {
            // Standard equality checks
            if (this === other) return true
            if (other !is Counter) return false

            // Field comparisons
            if (text != other.text) return false
            if (count != other.count) return false

            true
        } catch (e: CounterException) {
            false
        }
    }

    override fun toString(): String {
        return try {
            val builder = StringBuilder()
            val key1 = SuffixKeyDecoder.key()
            // The label before the text comes from SuffixKeyDecoder.decode. Its first argument is
            // an empty string when key1 * 2 divides evenly by key1, and another decoder's output
            // otherwise.
            builder.append(SuffixKeyDecoder.decode(if (key1 * 2 % key1 != 0) DoubleKeyDecoder.decode("", 118, 47) else "", 2, 4))
                .append(TextCleaner.stripWhitespace(text))
            val key2 = SuffixKeyDecoder.key()
            builder.append(SuffixKeyDecoder.decode(if (key2 * 2 % key2 != 0) DualKeyDecoder.decode(30, 42, "") else "", 60, 5))
                .append(count)
                .append('}')
                .toString()
        } catch (e: CounterException) {
            ""
        }
    }
}
