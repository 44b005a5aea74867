/*
 * Models a result as either a Success holding a value or a Failure holding an integer code.
 */
package app.cache.core.config.source

import decoding.StringDecoder
import tables.StringTableGA

 sealed class Outcome<out T>  {
 data class Success<T>(val value: T) : Outcome<T>() {
    override fun toString(): String = try { "${StringTableGA.decode(3, "")}$value)" } catch (ignored: ConfigSourceException) { "" }
}
 data class Failure<T>(val code: Int) : Outcome<T>() {
    /**
     * If decoding the prefix throws ConfigSourceException, the string form is an empty string.
     */
    override fun toString(): String = try { "${StringDecoder.decode("", 33,2 )}$code)" } catch (ignored: ConfigSourceException) { "" }
}
}
