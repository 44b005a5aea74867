/*
 * Keeps components in a synchronized string-keyed table behind one shared registry instance.
 * Callers store, look up and remove components by key, and can also ask for the keys of items
 * whose hint text matches a token.
 */
package app.storage

import app.ui.component.ComponentBase
import java.util.Hashtable

class ComponentRegistry : KeyValueStore {
    companion object {
        private var instance: ComponentRegistry? = null

        /**
         * Runs once when the companion is initialized, so getInstance and getFramePageCache both
         * hand out this same registry.
         */
        init {
            instance = ComponentRegistry()
        }

        fun getInstance(): KeyValueStore? {
            return instance
        }

        // The cache of the pages that a picture-in-picture frame shows.
        fun getFramePageCache(): KeyValueStore = instance!!
    }

    /**
     * Hashtable synchronizes each single call, and a put with an existing key replaces the earlier
     * component.
     */
    private val entries: Hashtable<String, ComponentBase> = Hashtable()

    override fun lookup(key: String): ComponentBase? {
        return entries.get(key)
    }

    /**
     * Collects each matching item's own getKey value rather than its table key; items with null or
     * empty hint text are skipped, and an empty list comes back when nothing matches.
     */
    override fun listKeys(hint: String): ArrayList<String?>? {
        val keys = ArrayList<String?>()
        for (item in entries.values) {
            val hintText = item.getHintText()
            if (hintText != null && hintText != "") {
                val array: Array<String> = hintText.split(Regex("")).toTypedArray()
                if (listOf(*array).contains(hint)) {
                    keys.add(item.getKey())
                }
            }
        }
        return keys
    }

    override fun put(key: String, item: ComponentBase) {
        entries.put(key, item)
    }

    override fun remove(key: String) {
        entries.remove(key)
    }
}
