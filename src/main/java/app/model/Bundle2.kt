/*
 * A serializable pair of Tag2 lists, both empty by default, whose toString places decoded text
 * fragments around each list's own string form and ends with a closing brace.
 */
package app.model

import kotlinx.serialization.Serializable
import strings.StringDecoder

@Serializable
data class Bundle2(
    val primary: List<Tag2> = emptyList(),
    val secondary: List<Tag2> = emptyList()
) {
    /**
     * Each list is appended through its own toString, so how every Tag2 element prints shapes the
     * result.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(2, ""))
            .append(primary)
            .append(StringDecoder.decode(5, ""))
            .append(secondary)
            .append('}')
            .toString()
    }
}
