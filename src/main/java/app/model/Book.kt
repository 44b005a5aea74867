/*
 * Represents a book with a title that defaults to empty, optional author and ISBN text, and a list
 * of Article pages, all serializable. equals and hashCode cover all four fields. Pages are
 * compared element by element through the list's own equality, so Article equality decides whether
 * two books match. toString appends decoded separators, the stripped text fields and the pages
 * list, whose text comes from each Article's toString.
 */
package app.model

import app.cache.index.TextCleaner
import app.strings.StringHelper
import codec.NumberDecoder
import codec.StringDecoderE
import kotlinx.serialization.Serializable
import lookup.StringTableG
import table.StringTableGA

@Serializable
class Book(
    val title: String = "",
    val author: String? = null,
    val isbn: String? = null,
    val pages: List<Article> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Book) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (isbn != other.isbn) return false
        if (pages != other.pages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (isbn?.hashCode() ?: 0)
        // The list hash is built from its elements, so a change in any Article's hash changes the
        // book's hash.
        result = 31 * result + pages.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val seed1 = NumberDecoder.seed()
        builder.append(NumberDecoder.decode(if (seed1 * 5 % seed1 != 0) StringTableG.decode(113, 53, "") else "", 3))
            .append(TextCleaner.stripWhitespace(title))
        val seed2 = NumberDecoder.seed()
        builder.append(NumberDecoder.decode(if (seed2 * 4 % seed2 != 0) StringHelper.decode("", 41) else "", 5))
        val authorText = if (author == null) {
            val seed3 = NumberDecoder.seed()
            NumberDecoder.decode(if (seed3 * 4 % seed3 != 0) StringHelper.decode("", 66) else "", 5)
        } else {
            "" + TextCleaner.stripWhitespace(author) + ""
        }
        builder.append(authorText)
        val seed4 = NumberDecoder.seed()
        builder.append(NumberDecoder.decode(if (seed4 * 4 % seed4 != 0) StringDecoderE.decode(61, "") else "", 2))
        val isbnText = if (isbn == null) {
            val seed5 = NumberDecoder.seed()
            // Here the test is inverted: seed5 * 5 % seed5 == 0 selects the empty string. With a
            // seed of 3, 15 % 3 is 0, so the same empty argument as in the other branches is
            // decoded.
            NumberDecoder.decode(if (seed5 * 5 % seed5 == 0) "" else StringTableGA.decode(47, ""), 2)
        } else {
            "" + TextCleaner.stripWhitespace(isbn) + ""
        }
        builder.append(isbnText)
        val seed6 = NumberDecoder.seed()
        return builder.append(NumberDecoder.decode(if (seed6 * 2 % seed6 == 0) "" else StringHelper.decode("", 13), 2))
            .append(pages)
            .append('}')
            .toString()
    }
}
