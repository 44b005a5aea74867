package app.errors.core

/**
 * One entry that the push service hands on with an event (its key and its value), as the map that the bridge's
 * dispatch takes.
 */
class ShareContent(val key: String, val value: String) {

    fun toMap(): Map<String, String> = mapOf(key to value)
}
