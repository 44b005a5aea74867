/*
 * Triplet is a serializable value of three texts, title, subtitle and footer, with toString,
 * hashCode and equals written by hand over all three. toString appends a PairKeyDecoder label
 * before each cleaned field and one more after the footer. Every override returns an empty string,
 * 0 or false if a TripletException escapes.
 */
package app.model

import app.cache.index.TextCleaner
import codec.IndexDecoder
import kotlinx.serialization.Serializable
import strings.PairKeyDecoder
import strings.TailKeyDecoder
import text.DoubleKeyDecoder
import text.SingleKeyDecoder

@Serializable
@Suppress("KotlinConstantConditions", "RedundantSuppression")
data class Triplet(
    val title: String = "",
    val subtitle: String = "",
    val footer: String = ""
) {
    override fun toString(): String {
        return try {
            // Labels are decoded at runtime; the key checks never take the alternate branch for a non-zero key
            val builder = StringBuilder()
            val key1 = PairKeyDecoder.key()
            // Labels and fields alternate in title, subtitle, footer order, and a fourth label
            // after the footer ends the text.
            builder.append(PairKeyDecoder.decode(4, 110, if (key1 * 3 % key1 != 0) TailKeyDecoder.decode("", 81, 111) else ""))
                .append(TextCleaner.stripWhitespace(title))
            val key2 = PairKeyDecoder.key()
            builder.append(PairKeyDecoder.decode(2, 50, if (key2 * 2 % key2 != 0) SingleKeyDecoder.decode("", 18) else ""))
                .append(TextCleaner.stripWhitespace(subtitle))
            val key3 = PairKeyDecoder.key()
            builder.append(PairKeyDecoder.decode(3, 56, if (key3 * 5 % key3 == 0) "" else DoubleKeyDecoder.decode("", 40, 21)))
                .append(TextCleaner.stripWhitespace(footer))
            val key4 = PairKeyDecoder.key()
            builder.append(PairKeyDecoder.decode(4, 87, if (key4 * 5 % key4 != 0) IndexDecoder.decode(21, "") else ""))
                .toString()
        } catch (e: TripletException) {
            ""
        }
    }


    override fun hashCode(): Int {
        return try {

            // Calculate hash code from all fields
            var result = 0
            // Fields are folded in declaration order with multiplier 31, so ("a", "", "") gives
            // 97, then 3007, then 93217.
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + footer.hashCode()
            result
        }catch(e: TripletException){
            0
        }
    }



    override fun equals(other: Any?): Boolean {
        return try {

            // Standard equality checks
            if (this === other) return true
            // Only another Triplet can be equal, and the field checks mirror hashCode so that
            // equal triplets hash alike.
            if (other !is Triplet) return false

            // Field comparisons
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (footer != other.footer) return false
            true
        }catch(e: TripletException){
            false
        }
    }
}
