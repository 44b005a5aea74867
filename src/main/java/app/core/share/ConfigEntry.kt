/*
 * Holds a five-field configuration record with value equality. equals and hashCode both use key,
 * value, prefix, suffix and tag, so equal entries hash alike. toString prints each field after a
 * label built by StringTableGA.decode and ends with ')'.
 */
package app.core.share

import decoding.StringDecoderB
import tables.StringTableGA
import textcodec.StringDecoder
import textcodec.StringTableJ
import textcodec.StringTableM

class ConfigEntry(
    val key: String,
    val value: String,
    val prefix: String,
    val suffix: String,
    val tag: String
) {
    /**
     * Identity returns true at once; otherwise fields are compared in declaration order and the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true
            if (other !is ConfigEntry) return false

            if (key != other.key) return false
            if (value != other.value) return false
            if (prefix != other.prefix) return false
            if (suffix != other.suffix) return false
            return tag == other.tag
        } catch (e: ConfigEntryException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // This is a 31-multiplier fold: field hashes 1, 2, 3, 4 and 5 give 33, then 1026, then
            // 31810, then 986115. Longer inputs wrap silently on Int overflow.
            var result: Int = key.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + prefix.hashCode()
            result = 31 * result + suffix.hashCode()
            result = 31 * result + tag.hashCode()
            result
        } catch (e: ConfigEntryException) {
            0
        }
    }

    override fun toString(): String {
        return try {
            val builder = StringBuilder()
            val key1 = StringTableGA.seed()
            // When key1 is nonzero and key1*3 does not overflow, key1*3 % key1 is 0, so the empty
            // string is passed to decode. Each label draws a fresh seed.
            builder.append(StringTableGA.decode(2, if (key1 * 3 % key1 == 0) "" else StringDecoderB.decode("", 25, 35))).append(key)
            val key2 = StringTableGA.seed()
            builder.append(StringTableGA.decode(2, if (key2 * 3 % key2 == 0) "" else StringTableM.decode(54, 5, ""))).append(value)
            val key3 = StringTableGA.seed()
            builder.append(StringTableGA.decode(4, if (key3 * 2 % key3 == 0) "" else StringTableJ.decode("", 125, 55))).append(prefix)
            val key4 = StringTableGA.seed()
            builder.append(StringTableGA.decode(2, if (key4 * 2 % key4 != 0) StringDecoder.decode("", 85, 37) else "")).append(suffix)
            val key5 = StringTableGA.seed()
            builder.append(StringTableGA.decode(5, if (key5 * 2 % key5 == 0) "" else StringTableM.decode(20, 58, ""))).append(tag).append(')').toString()
        } catch (e: ConfigEntryException) {
            null!!
        }
    }
}
