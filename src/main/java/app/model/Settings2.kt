/*
 * Settings2 is a serializable value with a name, a type, an enabled flag and a string-to-string
 * attribute map. hashCode and equals cover all four fields. toString writes decoded labels around
 * the cleaned name and type, the flag, and each attribute as a quoted key-value pair. Each
 * override falls back to 0, false or an empty string on a Settings2Exception.
 */
package app.model

import app.cache.index.TextCleaner
import chars.KeyedDecoder
import codec.IndexDecoder
import kotlinx.serialization.Serializable
import strings.DualKeyDecoder
import strings.PairKeyDecoder
import strings.TwinKeyDecoder
import text.SingleKeyDecoder

@Serializable
@Suppress("KotlinConstantConditions", "RedundantSuppression")
data class Settings2(
    val name: String = "",
    val type: String = "",
    val enabled: Boolean = false,
    val attributes: Map<String, String> = emptyMap()
) {

    override fun hashCode(): Int {
        return try {



            // Calculate hash code from all fields
            var result = 0
            result = 31 * result + name.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (if (enabled) 1 else 0)
            // The map contributes its standard hash, the sum over its entries of key hash xor
            // value hash, so entry order does not matter. The empty default adds 0, so name "",
            // type "" and enabled true give 31.
            result = 31 * result + attributes.hashCode()
            result
        }catch(e: Settings2Exception){
            0
        }
    }



    override fun equals(other: Any?): Boolean {
        return try {
            // Standard equality checks
            if (this === other) return true
            if (other !is Settings2) return false

            // Field comparisons
            if (name != other.name) return false
            if (type != other.type) return false
            if (enabled != other.enabled) return false
            // Map equality ignores iteration order, which matches the order-free hash above.
            if (attributes != other.attributes) return false

            true
        } catch (e: Settings2Exception) {
            false
        }
    }

    // Returns a human-readable representation containing all fields
    override fun toString(): String {
        return try {
            val builder = StringBuilder()
            val key1 = IndexDecoder.key()
            builder.append(IndexDecoder.decode(5, if (key1 * 2 % key1 == 0) "" else DualKeyDecoder.decode(41, 125, "")))
                .append(TextCleaner.stripWhitespace(name))
            val key2 = IndexDecoder.key()
            builder.append(IndexDecoder.decode(2, if (key2 * 4 % key2 != 0) KeyedDecoder.decode("", 24) else ""))
                .append(TextCleaner.stripWhitespace(type))
            val key3 = IndexDecoder.key()
            builder.append(IndexDecoder.decode(2, if (key3 * 3 % key3 != 0) TwinKeyDecoder.decode(4, 39, "") else ""))
                .append(enabled)
            val key4 = IndexDecoder.key()
            builder.append(IndexDecoder.decode(3, if (key4 * 2 % key4 == 0) "" else SingleKeyDecoder.decode("", 45)))

            // Each attribute is rendered as a quoted key/value pair
            val entries = attributes.entries.map { entry ->
                val entryKey = IndexDecoder.key()
                // Each entry becomes a double quote, the cleaned key, a decoded separator, the
                // cleaned value and a closing quote, with a fresh key fetched for every entry.
                StringBuilder().append('"').append(TextCleaner.stripWhitespace(entry.key))
                    .append(IndexDecoder.decode(6, if (entryKey * 4 % entryKey == 0) "" else PairKeyDecoder.decode(58, 114, "")))
                    .append(TextCleaner.stripWhitespace(entry.value))
                    .append('"')
                    .toString()
            }
            // Entries are joined with no delimiter and appear in the map's own iteration order, so
            // an empty map adds nothing before the last label.
            builder.append(entries.joinToString(""))
            val key5 = IndexDecoder.key()
            builder.append(IndexDecoder.decode(5, if (key5 * 3 % key5 == 0) "" else TwinKeyDecoder.decode(19, 116, "")))
                .toString()
        } catch (e: Settings2Exception) {
            ""
        }
    }
}
