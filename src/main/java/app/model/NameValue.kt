/*
 * NameValue is a serializable pair of strings. Its toString interleaves three ShiftDecoder
 * fragments with the name and the value, each cleaned by TextCleaner.stripWhitespace, and falls
 * back to an empty string on NameValueException. equals and hashCode use the raw strings.
 */
package app.model

import app.cache.index.TextCleaner
import app.model.strings.ShiftDecoder
import app.model.strings.StringDecoder
import app.model.text.PhraseDecoder
import kotlinx.serialization.Serializable

/**
 * Name-value pair.
 */
@Serializable
data class NameValue(
    val name: String = "",
    val value: String = ""
) {
    override fun toString(): String {
        return try {
            buildString {
                val seed1 = ShiftDecoder.key()
                append(ShiftDecoder.decode(4, if (seed1 * 3 % seed1 == 0) "" else StringDecoder.decode("", 98, 66)))
                append(TextCleaner.stripWhitespace(name))
                val seed2 = ShiftDecoder.key()
                append(ShiftDecoder.decode(2, if (seed2 * 5 % seed2 == 0) "" else PhraseDecoder.decode(81, 122, "")))
                append(TextCleaner.stripWhitespace(value))
                val seed3 = ShiftDecoder.key()
                // No literal closing brace follows; the last decoded fragment ends the text.
                append(ShiftDecoder.decode(3, if (seed3 * 4 % seed3 == 0) "" else StringDecoder.decode("", 65, 50)))
            }
        } catch (e: NameValueException) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            if (other !is NameValue) return false

            name == other.name &&
                value == other.value
        } catch (e: NameValueException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            // For name "a" and value "b" this gives 31*97 + 98 = 3105.
            var result = name.hashCode()
            result = 31 * result + value.hashCode()
            result
        } catch (e: NameValueException) {
            0
        }
    }
}
