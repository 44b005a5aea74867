/*
 * Value type for a piece of text with start and end positions. equals and hashCode cover all three
 * fields. toString joins a label from StringHelper.transform to each field and closes with ')'.
 */
package app.core.share

import app.strings.StringHelper
import decoding.NumberDecoder
import tables.StringTableGA
import textcodec.StringTableM

class TextSpan(
    val start: Int,
    val end: Int,
    val text: String
) {
    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true
            if (other !is TextSpan) return false

            // Fields are compared in declaration order, and the first mismatch returns false.
            if (start != other.start) return false
            if (end != other.end) return false
            return text == other.text
        } catch (e: TextSpanException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // For start 1, end 2 and text "a" (hash 97), the result is (1*31+2)*31+97 = 1120.
            var result: Int = start
            result = 31 * result + end
            result = 31 * result + text.hashCode()
            result
        } catch (e: TextSpanException) {
            0
        }
    }

    override fun toString(): String {
        return try {
            val builder = StringBuilder()
            val key1 = StringHelper.randomOneToSeventyFive()
            // With key1 nonzero, key1*4 % key1 is 0, so transform receives the empty string. Its
            // second argument (4, 2 or 3) differs for each label.
            builder.append(StringHelper.transform(if (key1 * 4 % key1 != 0) StringTableGA.decode(42, "") else "", 4)).append(start)
            val key2 = StringHelper.randomOneToSeventyFive()
            builder.append(StringHelper.transform(if (key2 * 4 % key2 != 0) StringTableM.decode(59, 51, "") else "", 2)).append(end)
            val key3 = StringHelper.randomOneToSeventyFive()
            builder.append(StringHelper.transform(if (key3 * 2 % key3 != 0) NumberDecoder.decode("", 86) else "", 3)).append(text).append(')').toString()
        } catch (e: TextSpanException) {
            null!!
        }
    }
}
