/*
 * Hyperlink is a serializable value that holds a URL with an optional title and target, and it
 * defines its own toString, equals and hashCode. toString builds its text in one pass. A decoded
 * fragment goes before each field, each present field passes through TextCleaner.stripWhitespace,
 * a decoded fragment stands in for each null field, and a closing brace ends the text. equals and
 * hashCode read the same three raw fields, so equal links always share a hash.
 */
package app.model

import app.cache.index.TextCleaner
import app.model.strings.StringDecoder
import app.model.text.NameDecoder
import app.model.text.PhraseDecoder
import app.model.text.TokenDecoder
import app.model.text.WordDecoder
import kotlinx.serialization.Serializable

/**
 * Hyperlink with optional title and target.
 */
@Serializable
data class Hyperlink(
    val url: String = "",
    val title: String? = null,
    val target: String? = null
) {
    override fun toString(): String {
        // Only HyperlinkException is caught. If it is thrown at any step, the partly built text is
        // dropped and an empty string is returned.
        return try {
            buildString {
                val seed1 = NameDecoder.key()
                append(NameDecoder.decode(40, 3, if (seed1 * 5 % seed1 == 0) "" else StringDecoder.decode("", 24, 114)))
                append(TextCleaner.stripWhitespace(url))
                val seed2 = NameDecoder.key()
                append(NameDecoder.decode(105, 1, if (seed2 * 5 % seed2 == 0) "" else PhraseDecoder.decode(91, 54, "")))
                append(
                    if (title == null) {
                        // A null title is shown by its own NameDecoder fragment rather than being
                        // skipped.
                        val seed = NameDecoder.key()
                        NameDecoder.decode(54, 1, if (seed * 4 % seed != 0) WordDecoder.decode(49, 120, "") else "")
                    } else {
                        "" + TextCleaner.stripWhitespace(title) + ""
                    }
                )
                val seed3 = NameDecoder.key()
                append(NameDecoder.decode(50, 4, if (seed3 * 5 % seed3 == 0) "" else WordDecoder.decode(41, 98, "")))
                append(
                    if (target == null) {
                        val seed = NameDecoder.key()
                        NameDecoder.decode(102, 4, if (seed * 3 % seed == 0) "" else TokenDecoder.decode("", 79, 88))
                    } else {
                        "" + TextCleaner.stripWhitespace(target) + ""
                    }
                )
                // The closing brace is appended as a literal char, not decoded.
                append('}')
            }
        } catch (e: HyperlinkException) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            // A return inside the try leaves equals at once, so null or any other type is never
            // equal.
            if (other !is Hyperlink) return false

            url == other.url &&
                title == other.title &&
                target == other.target
        } catch (e: HyperlinkException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            var result = url.hashCode()
            // Null fields hash as 0 and each step multiplies by 31. For url "x" with no title or
            // target, the result goes 120, then 31*120 = 3720, then 31*3720 = 115320.
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (target?.hashCode() ?: 0)
            result
        } catch (e: HyperlinkException) {
            0
        }
    }
}
