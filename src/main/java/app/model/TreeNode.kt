/*
 * TreeNode is a serializable recursive node with an optional tag, text and href, a float weight, a
 * visibility flag, child nodes and string attributes. toString walks the fields in declaration
 * order and puts a LabelDecoder fragment before each. It cleans present strings with
 * TextCleaner.stripWhitespace, substitutes a fragment for nulls, and recurses into children
 * through the list's toString. equals and hashCode cover all seven fields, and both treat weight
 * by its float bits so that they agree.
 */
package app.model

import app.cache.index.TextCleaner
import app.model.literals.LiteralDecoder
import app.model.strings.CharDecoder
import app.model.strings.ShiftDecoder
import app.model.strings.StringDecoder
import app.model.symbols.SymbolDecoder
import app.model.text.LabelDecoder
import app.model.text.PhraseDecoder
import app.model.text.WordDecoder
import kotlinx.serialization.Serializable

/**
 * Tree node with attributes and recursive children.
 */
@Serializable
data class TreeNode(
    val tag: String? = null,
    val weight: Float = 0f,
    @get:JvmName("isVisible") val visible: Boolean = false,
    val text: String? = null,
    val href: String? = null,
    val children: List<TreeNode> = emptyList(),
    val attributes: Map<String, String> = emptyMap()
) {
    /**
     * On TreeNodeException all text built so far, child output included, is dropped and an empty
     * string is returned.
     */
    override fun toString(): String {
        return try {
            buildString {
                // The seed checks are always true for a non-zero seed, so the fallback decodes never run
                val seed1 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed1 * 3 % seed1 == 0) "" else StringDecoder.decode("", 101, 55), 4, 7))
                append(
                    if (tag == null) {
                        val seed = LabelDecoder.key()
                        LabelDecoder.decode(if (seed * 2 % seed == 0) "" else SymbolDecoder.decode(106, ""), 2, 7)
                    } else {
                        "" + TextCleaner.stripWhitespace(tag) + ""
                    }
                )
                val seed2 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed2 * 4 % seed2 != 0) CharDecoder.decode("", 110) else "", 3, 61))
                // The weight prints as Kotlin float text, for example 0.5f as 0.5 and 0f as 0.0.
                append(weight)
                val seed3 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed3 * 3 % seed3 == 0) "" else CharDecoder.decode("", 88), 1, 99))
                // The flag prints as true or false.
                append(visible)
                val seed4 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed4 * 3 % seed4 != 0) PhraseDecoder.decode(83, 18, "") else "", 5, 16))
                append(
                    if (text == null) {
                        val seed = LabelDecoder.key()
                        LabelDecoder.decode(if (seed * 4 % seed != 0) PhraseDecoder.decode(41, 108, "") else "", 5, 2)
                    } else {
                        "" + TextCleaner.stripWhitespace(text) + ""
                    }
                )
                val seed5 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed5 * 3 % seed5 != 0) LiteralDecoder.decode("", 90) else "", 5, 126))
                append(
                    if (href == null) {
                        val seed = LabelDecoder.key()
                        LabelDecoder.decode(if (seed * 2 % seed != 0) WordDecoder.decode(21, 109, "") else "", 4, 53)
                    } else {
                        "" + TextCleaner.stripWhitespace(href) + ""
                    }
                )
                val seed6 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed6 * 3 % seed6 == 0) "" else PhraseDecoder.decode(76, 62, ""), 6, 101))
                // Each child renders by calling this same toString, so the recursion goes as deep
                // as the tree.
                append(children)
                val seed7 = LabelDecoder.key()
                append(LabelDecoder.decode(if (seed7 * 4 % seed7 == 0) "" else LabelDecoder.decode("", 47, 98), 4, 97))
                // Attribute pairs are quoted and joined with no separator, in map iteration order,
                // and each pair takes a fresh key. An empty map adds nothing.
                append(attributes.entries.map { entry ->
                    val seed = LabelDecoder.key()
                    "\"${TextCleaner.stripWhitespace(entry.key)}${LabelDecoder.decode(if (seed * 2 % seed == 0) "" else ShiftDecoder.decode(5, ""), 3, 112)}${TextCleaner.stripWhitespace(entry.value)}\""
                }.joinToString(""))
                val seed8 = LabelDecoder.key()
                // A decoded fragment, not a literal brace, ends the text.
                append(LabelDecoder.decode(if (seed8 * 4 % seed8 != 0) CharDecoder.decode("", 30) else "", 3, 9))
            }
        } catch (e: TreeNodeException) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            if (other !is TreeNode) return false

            // compareTo treats NaN as equal to NaN but 0.0f and -0.0f as different, unlike == on
            // primitive floats.
            tag == other.tag &&
                weight.compareTo(other.weight) == 0 &&
                visible == other.visible &&
                text == other.text &&
                href == other.href &&
                children == other.children &&
                attributes == other.attributes
        } catch (e: TreeNodeException) {
            false
        }
    }

    override fun hashCode(): Int {
        return try {
            var result = tag?.hashCode() ?: 0
            // toBits matches compareTo. Every NaN hashes alike, while 0.0f gives bits 0 and -0.0f
            // gives 0x80000000, so the two zeros hash apart just as they compare unequal.
            result = 31 * result + weight.toBits()
            // true contributes 1 and false contributes 0.
            result = 31 * result + (if (visible) 1 else 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (href?.hashCode() ?: 0)
            // Children hash recursively in list order, so hashing visits every node of the
            // subtree.
            result = 31 * result + children.hashCode()
            result = 31 * result + attributes.hashCode()
            result
        } catch (e: TreeNodeException) {
            0
        }
    }
}
