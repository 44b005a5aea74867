/*
 * Gathers a label, url, enabled flag and extra string pairs and turns them into a Settings2
 * through build. The label and url getters throw UninitializedPropertyAccessException while their
 * field is null, and only FallbackException becomes a null return, so building with a missing
 * value ends in an exception. The enabled flag must be written through setEnabled or withEnabled
 * before build, since it is read there.
 */
package content.builders

import app.model.Settings2
import app.strings.StringHelper
import stringtables.StringDecoder
import stringtables.StringTableJ
import texttables.StringTableGA
import kotlin.properties.Delegates

class RecordBuilder {

    @JvmField
    var label: String? = null
    @JvmField
    var url: String? = null
    /**
     * Delegates.notNull throws IllegalStateException on a read before the first write, so
     * isEnabled and build fail until a flag is set.
     */
    private var enabledFlag: Boolean by Delegates.notNull<Boolean>()

    val extras: MutableMap<String, String> = mutableMapOf()

    // Behaves like a lateinit getter: fails while label is unset.
    fun getLabel(): String? = try {
        // The message takes the same form Kotlin uses for an unset lateinit property.
        label ?: throw UninitializedPropertyAccessException(
            "lateinit property " + StringHelper.transform(StringHelper.randomOneToSeventyFive().let { randomNumber ->
                if (randomNumber * 5 % randomNumber != 0) StringDecoder.decode("", 27, 22) else ""
            }, 2) + " has not been initialized"
        )
    } catch (c: FallbackException) {
        null
    }

    // Behaves like a lateinit getter: fails while url is unset.
    fun getUrl(): String? = try {
        url ?: throw UninitializedPropertyAccessException(
            "lateinit property " + StringTableGA.decode(2, StringTableGA.nextKey().let { randomNumber ->
                if (randomNumber * 4 % randomNumber != 0) StringTableJ.decode("", 124, 67) else ""
            }) + " has not been initialized"
        )
    } catch (c: FallbackException) {
        null
    }

    fun isEnabled() = try {
        enabledFlag
    } catch (c: FallbackException) {
        false
    }

    fun addExtras(entries: Map<String, String>): RecordBuilder? = try {
        // Keys already present are overwritten by the incoming values.
        extras += entries
        this
    } catch (c: FallbackException) {
        null
    }

    fun build(): Settings2? = try {
        // getLabel and getUrl either return a value or throw, so the !! is reached with null only
        // if FallbackException was caught inside them.
        Settings2(getLabel()!!, getUrl()!!, isEnabled(), extras)
    } catch (c: FallbackException) {
        null
    }

    fun setLabel(label: String): RecordBuilder? = try {
        this.label = label
        this
    } catch (c: FallbackException) {
        null
    }

    fun withEnabled(flag: Boolean): RecordBuilder? = try {
        // The chaining form of setEnabled, returning this so calls can be strung together.
        setEnabled(flag)
        this
    } catch (c: FallbackException) {
        null
    }


    fun setUrl(url: String): RecordBuilder? = try {
        this.url = url
        this
    } catch (c: FallbackException) {
        null
    }

    fun setEnabled(flag: Boolean) {
        try {
            enabledFlag = flag
        } catch (c: FallbackException) {
        }
    }
}
