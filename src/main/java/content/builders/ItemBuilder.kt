/*
 * Collects a title, category, attribute map and entry and link lists, and build passes them all to
 * the Node constructor. The add and set methods return the builder for chaining, or null when
 * StringDecoderA is raised.
 */
package content.builders

import app.model.Node
import app.model.Section

class ItemBuilder {
    val attributes: MutableMap<String, String> = mutableMapOf()
    val entries: MutableList<Node> = mutableListOf()
    val links: MutableList<Section> = mutableListOf()

    var title: String? = null
    @JvmField
    var category: String? = null

    fun addAttributes(attrs: Map<String, String>): ItemBuilder? = try {
        // Map plus-assign puts every pair, so a key already present takes the new value.
        attributes += attrs
        this
    } catch (c: StringDecoderA) {
        null
    }

    fun addEntries(newEntries: List<Node>): ItemBuilder? = try {
        entries += newEntries
        this
    } catch (c: StringDecoderA) {
        null
    }

    fun setCategory(newCategory: String?): ItemBuilder? = try {
        category = newCategory
        this
    } catch (c: StringDecoderA) {
        null
    }

    fun build(): Node? = try {
        Node(
            title, attributes, category, entries, links
        )
    } catch (c: StringDecoderA) {
        null
    }
}
