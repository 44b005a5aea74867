/*
 * Holds one serializable article record (an id, a title, a header element, a url and a body group)
 * and gives it value-based equality, a hash and a text form. equals and hashCode walk the same
 * five fields in the same order, so two equal Articles hash alike. toString builds its text from
 * labels returned by StringTableJ.decode, placed between the field values. It strips whitespace
 * from title and url, and lets header and body render themselves. Each method catches ArticleError
 * and returns a neutral result instead: false, 0 or an empty string.
 */
package app.model

import app.cache.index.TextCleaner
import e.StringDecoderB
import h.StringDecoder
import h.StringTableG
import h.StringTableJ
import h.StringTableM
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so kotlinx.serialization can decode input that leaves
 * any of them out; title is private, so outside code never reads it, yet it still takes part in
 * equality, hashing and text output.
 */
@Serializable
class Article(
    val id: Int = 0,
    private val title: String? = null,
    val header: Element2? = null,
    val url: String? = null,
    val body: Group? = null,
) {
    /**
     * Checks identity, then type, then each field in turn, and returns false at the first
     * mismatch; fields are compared with !=, so two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true
            if (other !is Article) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (header != other.header) return false
            if (url != other.url) return false
            if (body != other.body) return false
            true
        } catch (e: ArticleError) {
            false
        }
    }

    /**
     * Folds the fields with the usual multiply-by-31 scheme, starting from id, and a null field
     * adds 0; for example, id 1 with every other field null gives 1, 31, 961, 29791 and finally
     * 923521.
     */
    override fun hashCode(): Int {
        return try {
            var result = id
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (header?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (body?.hashCode() ?: 0)
            result
        } catch (e: ArticleError) {
            0
        }
    }

    /**
     * Each label comes from StringTableJ.decode with two numbers; its first argument is either an
     * empty string or another decoder's output, chosen by a divisibility test on a seed from
     * StringTableJ.seed().
     */
    override fun toString(): String {
        return try {
            buildString {
                val seed1 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed1 * 3 % seed1 == 0) "" else StringDecoderB.decode("", 53, 36), 3, 19))
                append(id)
                val seed2 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed2 * 3 % seed2 != 0) StringDecoderB.decode("", 124, 111) else "", 5, 96))
                append(
                    if (title == null) {
                        val seed3 = StringTableJ.seed()
                        StringTableJ.decode(if (seed3 * 4 % seed3 != 0) StringTableJ.decode("", 15, 123) else "", 4, 28)
                    } else {
                        // Only the text output is stripped of whitespace; the stored title and the
                        // equality checks still use the raw value.
                        TextCleaner.stripWhitespace(title)
                    },
                )
                val seed4 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed4 * 4 % seed4 == 0) "" else StringTableG.decode(41, 115, ""), 1, 118))
                append(
                    if (header == null) {
                        val seed5 = StringTableJ.seed()
                        StringTableJ.decode(if (seed5 * 3 % seed5 == 0) "" else StringTableG.decode(89, 12, ""), 3, 62)
                    } else {
                        // The header's text comes from Element2.toString, so the header's
                        // attributes and items appear nested inside this output.
                        header.toString()
                    },
                )
                val seed6 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed6 * 4 % seed6 != 0) StringDecoder.decode("", 92, 57) else "", 3, 29))
                append(
                    if (url == null) {
                        val seed7 = StringTableJ.seed()
                        StringTableJ.decode(if (seed7 * 3 % seed7 == 0) "" else StringTableM.decode(77, 118, ""), 5, 123)
                    } else {
                        TextCleaner.stripWhitespace(url)
                    },
                )
                val seed8 = StringTableJ.seed()
                append(StringTableJ.decode(if (seed8 * 2 % seed8 == 0) "" else StringDecoderB.decode("", 48, 68), 6, 40))
                append(
                    if (body == null) {
                        val seed9 = StringTableJ.seed()
                        StringTableJ.decode(if (seed9 * 2 % seed9 != 0) StringTableJ.decode("", 75, 47) else "", 2, 80)
                    } else {
                        body.toString()
                    },
                )
                // Closing brace ends the record; on ArticleError the whole method yields an empty
                // string, not a partial one.
                append('}')
            }
        } catch (e: ArticleError) {
            ""
        }
    }
}
