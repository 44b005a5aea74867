/*
 * Holds five string fields of one configuration entry, each defaulting to empty, with a custom
 * string form.
 */
package app.cache.core.config.source

import codec.StringDecoderE

 data class Record(
    val key: String = "",
    val value: String = "",
    val prefix: String = "",
    val suffix: String = "",
    val label: String = ""
) {
    /**
     * Any ConfigSourceFailure raised while decoding the separators yields an empty string.
     */
    override fun toString(): String = try { "${StringDecoderE.decode(5, "")}$key${StringDecoderE.decode(4, "")}$value${StringDecoderE.decode(4, "")}$prefix${StringDecoderE.decode(4, "")}$suffix${StringDecoderE.decode(4, "")}$label)" } catch (ignored: ConfigSourceFailure) { "" }
}
