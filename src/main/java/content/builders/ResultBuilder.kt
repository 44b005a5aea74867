/*
 * Accumulates the fields of a Profile: a required title, optional subtitle, summary and category,
 * Author lists for items and notes, and KeyValue lists for lead and backup items. Adders append to
 * a list and setters replace a field, each returning the builder for chaining or null when
 * EncodingException is raised. build needs setTitle to have been called first, because getTitle
 * throws UninitializedPropertyAccessException while title is null.
 */
package content.builders

import app.model.KeyValue
import app.model.Author
import app.model.Profile
import stringtables.StringDecoder
import stringtables.StringTableM

class ResultBuilder {
    /**
     * Lists here only grow: no member removes or clears entries, so repeated add calls on one
     * builder accumulate.
     */
    val items: MutableList<Author> = mutableListOf()
    val notes: MutableList<Author> = mutableListOf()
    val leadItems: MutableList<KeyValue> = mutableListOf()
    val backupItems: MutableList<KeyValue> = mutableListOf()

    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var category: String? = null
    @JvmField
    var summary: String? = null

    fun addItems(newItems: List<Author>): ResultBuilder? = try {
        items += newItems
        this
    } catch (c: EncodingException) {
        null
    }

    fun addLeadItems(newItems: List<KeyValue>): ResultBuilder? = try {
        leadItems += newItems
        this
    } catch (c: EncodingException) {
        null
    }

    fun addNotes(newNotes: List<Author>): ResultBuilder? = try {
        notes += newNotes
        this
    } catch (c: EncodingException) {
        null
    }

    fun addBackupItems(newItems: List<KeyValue>): ResultBuilder? = try {
        backupItems += newItems
        this
    } catch (c: EncodingException) {
        null
    }

    fun build(): Profile? = try {
        // Arguments go in the order title, subtitle, summary, category, lead, backup, items,
        // notes; neighbours share types, so swapping them still compiles but mixes the fields.
        Profile(
            getTitle()!!, subtitle, summary, category, leadItems, backupItems, items, notes
        )
    } catch (c: EncodingException) {
        null
    }

    // Behaves like a lateinit getter: fails while title is unset.
    fun getTitle(): String? = try {
        title ?: throw UninitializedPropertyAccessException(
            "lateinit property " + StringDecoder.decode(StringDecoder.nextKey().let { randomNumber ->
                if (randomNumber * 2 % randomNumber != 0) StringTableM.decode(69, 50, "") else ""
            }, 50, 3) + " has not been initialized"
        )
    } catch (c: EncodingException) {
        null
    }

    fun setTitle(newTitle: String): ResultBuilder? = try {
        title = newTitle
        this
    } catch (c: EncodingException) {
        null
    }

    /**
     * Setters for the optional fields take null, which clears a value set earlier.
     */
    fun setSubtitle(newSubtitle: String?): ResultBuilder? = try {
        subtitle = newSubtitle
        this
    } catch (c: EncodingException) {
        null
    }

    fun setSummary(newSummary: String?): ResultBuilder? = try {
        summary = newSummary
        this
    } catch (c: EncodingException) {
        null
    }

    fun setCategory(newCategory: String?): ResultBuilder? = try {
        category = newCategory
        this
    } catch (c: EncodingException) {
        null
    }
}
