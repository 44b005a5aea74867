/*
 * Describes a serializable tree node: a name, an attribute map, optional text, child nodes and a
 * private list of Section fragments. equals and hashCode use all five fields in the same order.
 * Because children are compared, hashed and printed through List methods, each call runs down the
 * whole subtree. toString writes labelled parts in the order name, attributes, text, children,
 * fragments, using labels from StringDecoderE.decode. A NodeError makes each method return false,
 * 0 or an empty string instead.
 */
package app.model

import app.cache.index.TextCleaner
import e.StringDecoderB
import e.StringDecoderE
import g.StringTableGA
import h.StringDecoder
import h.StringTableJ
import h.StringTableM
import kotlinx.serialization.Serializable

/**
 * fragments is private, so only this class's own methods use it, yet it is still part of equality,
 * hashing and text output.
 */
@Serializable
class Node(
    val name: String? = null,
    val attributes: Map<String, String> = emptyMap(),
    val text: String? = null,
    val children: List<Node> = emptyList(),
    private val fragments: List<Section> = emptyList(),
) {
    /**
     * List equality on children calls Node.equals on each pair, so two trees are equal only if
     * they match at every depth.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true
            if (other !is Node) return false
            if (name != other.name) return false
            if (attributes != other.attributes) return false
            if (text != other.text) return false
            if (children != other.children) return false
            if (fragments != other.fragments) return false
            true
        } catch (e: NodeError) {
            false
        }
    }

    /**
     * name and text may be null; Kotlin's nullable hashCode gives 0 for them, so a node whose
     * fields are all empty hashes to 0.
     */
    override fun hashCode(): Int {
        return try {
            var result = name.hashCode()
            result = 31 * result + attributes.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + children.hashCode()
            result = 31 * result + fragments.hashCode()
            result
        } catch (e: NodeError) {
            0
        }
    }

    override fun toString(): String {
        return try {
            buildString {
                val seed1 = StringDecoderE.seed()
                append(StringDecoderE.decode(5, if (seed1 * 2 % seed1 != 0) StringTableGA.decode(33, "") else ""))
                append(
                    if (name == null) {
                        val seed2 = StringDecoderE.seed()
                        StringDecoderE.decode(5, if (seed2 * 5 % seed2 == 0) "" else StringDecoder.decode("", 23, 62))
                    } else {
                        TextCleaner.stripWhitespace(name)
                    },
                )
                val seed3 = StringDecoderE.seed()
                append(StringDecoderE.decode(3, if (seed3 * 4 % seed3 != 0) StringTableM.decode(106, 55, "") else ""))
                // Same attribute layout as Element2: quoted key, a decoded label, value, closing
                // quote, with no separator between entries.
                append(
                    attributes.entries.joinToString("") { entry ->
                        val seed4 = StringDecoderE.seed()
                        "\"" + TextCleaner.stripWhitespace(entry.key) +
                            StringDecoderE.decode(3, if (seed4 * 3 % seed4 != 0) StringDecoderB.decode("", 102, 83) else "") +
                            TextCleaner.stripWhitespace(entry.value) + "\""
                    },
                )
                val seed5 = StringDecoderE.seed()
                append(StringDecoderE.decode(4, if (seed5 * 2 % seed5 == 0) "" else StringTableJ.decode("", 90, 47)))
                // A null text prints as decoded text, while an empty string prints as nothing, so
                // the two cases stay distinct in the output.
                append(
                    if (text == null) {
                        val seed6 = StringDecoderE.seed()
                        StringDecoderE.decode(3, if (seed6 * 2 % seed6 != 0) StringDecoderE.decode(17, "") else "")
                    } else {
                        TextCleaner.stripWhitespace(text)
                    },
                )
                val seed7 = StringDecoderE.seed()
                append(StringDecoderE.decode(2, if (seed7 * 3 % seed7 != 0) StringTableGA.decode(93, "") else ""))
                // Printing children calls each child's toString in turn, so the output grows with
                // the whole subtree, and so does the stack depth.
                append(children)
                val seed8 = StringDecoderE.seed()
                append(StringDecoderE.decode(6, if (seed8 * 2 % seed8 != 0) StringTableJ.decode("", 25, 34) else ""))
                append(fragments)
                append('}')
            }
        } catch (e: NodeError) {
            ""
        }
    }
}
