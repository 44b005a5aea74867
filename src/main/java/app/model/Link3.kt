/*
 * Link3 is a serializable value with a required name, three optional texts and an enabled flag.
 * toString appends a decoded label before each field and uses a separate decode call in place of
 * any null optional text. hashCode and equals treat null as a value of its own, and null hashes as
 * 0. Every override returns an empty string, 0 or false if a Link3Exception escapes.
 */
package app.model

import app.cache.index.TextCleaner
import chars.KeyedDecoder
import kotlinx.serialization.Serializable
import strings.DualKeyDecoder
import strings.PairKeyDecoder
import strings.TwinKeyDecoder
import text.LeadKeyDecoder
import text.SingleKeyDecoder

@Serializable
@Suppress("KotlinConstantConditions", "RedundantSuppression")
data class Link3(

    val name: String = "",

    val url: String? = null,

    val path: String? = null,

    val label: String? = null,

    val enabled: Boolean = false
) {

    // Returns a human-readable representation containing all fields
    override fun toString(): String {
        return try {
            val builder = StringBuilder()
            val key1 = SingleKeyDecoder.key()
            // Each label is SingleKeyDecoder.decode applied to a string and a small count. The
            // string is chosen by whether a freshly fetched key times a small multiplier divides
            // evenly by that key.
            builder.append(SingleKeyDecoder.decode(if (key1 * 5 % key1 != 0) PairKeyDecoder.decode(101, 19, "") else "", 4))
                .append(TextCleaner.stripWhitespace(name))
            val key2 = SingleKeyDecoder.key()
            builder.append(SingleKeyDecoder.decode(if (key2 * 3 % key2 == 0) "" else DualKeyDecoder.decode(85, 108, ""), 2))

            // A null url is rendered by its own decode call rather than by its text. A present url
            // first passes through TextCleaner.stripWhitespace.
            val urlText = if (url == null) {
                val nullKey = SingleKeyDecoder.key()
                SingleKeyDecoder.decode(if (nullKey * 4 % nullKey != 0) PairKeyDecoder.decode(121, 80, "") else "", 5)
            } else {
                "" + TextCleaner.stripWhitespace(url) + ""
            }
            builder.append(urlText)
            val key3 = SingleKeyDecoder.key()
            builder.append(SingleKeyDecoder.decode(if (key3 * 4 % key3 != 0) TwinKeyDecoder.decode(87, 15, "") else "", 4))

            // path follows the same null-or-cleaned pattern as url, with its own decode arguments.
            val pathText = if (path == null) {
                val nullKey = SingleKeyDecoder.key()
                SingleKeyDecoder.decode(if (nullKey * 3 % nullKey != 0) PairKeyDecoder.decode(37, 54, "") else "", 3)
            } else {
                "" + TextCleaner.stripWhitespace(path) + ""
            }
            builder.append(pathText)
            val key4 = SingleKeyDecoder.key()
            builder.append(SingleKeyDecoder.decode(if (key4 * 4 % key4 != 0) KeyedDecoder.decode("", 120) else "", 2))

            // label repeats the null-or-cleaned pattern, again with its own decode arguments.
            val labelText = if (label == null) {
                val nullKey = SingleKeyDecoder.key()
                SingleKeyDecoder.decode(if (nullKey * 3 % nullKey != 0) PairKeyDecoder.decode(80, 122, "") else "", 5)
            } else {
                "" + TextCleaner.stripWhitespace(label) + ""
            }
            builder.append(labelText)
            val key5 = SingleKeyDecoder.key()
            // The final label precedes the enabled flag, which is appended as true or false, and
            // then the closing brace.
            builder.append(SingleKeyDecoder.decode(if (key5 * 3 % key5 == 0) "" else LeadKeyDecoder.decode(49, ""), 5))
                .append(enabled)
                .append('}')
                .toString()
        } catch (e: Link3Exception) {
            ""
        }
    }



    override fun hashCode(): Int {
        return try {



            // Calculate hash code from all fields
            var result = 0
            result = 31 * result + name.hashCode()
            // Null optional fields add 0, so all defaults hash to 0. Name "a" with everything else
            // at its default gives 97 * 31^4 = 89581537, and enabled true adds 1 more.
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (path?.hashCode() ?: 0)
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (if (enabled) 1 else 0)
            result
        } catch (e: Link3Exception) {
            0
        }
    }


    override fun equals(other: Any?): Boolean {
        return try {
            // Standard equality checks
            if (this === other) return true
            if (other !is Link3) return false

            // Field comparisons
            if (name != other.name) return false
            // Nullable fields are compared with ==, so two nulls match and a null never equals an
            // empty string.
            if (url != other.url) return false
            if (path != other.path) return false
            if (label != other.label) return false
            if (enabled != other.enabled) return false

            true
        } catch (e: Link3Exception) {
            false
        }
    }
}
