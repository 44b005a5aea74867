/*
 * Models a result that is either a generic Value or an IntValue carrying a plain Int. Each
 * subclass defines equality by its payload alone, so a Value never equals an IntValue. Both
 * toString methods wrap the payload between a decoded label and ')'.
 */
package app.core.share

import app.strings.StringHelper
import decoding.StringDecoderE
import tables.StringTableGA
import textcodec.StringDecoder

sealed class Result<out T> {
    /**
     * Covariant out T lets a Result<String> be used where a Result<Any> is expected.
     */
    class Value<out T>(val value: T) : Result<T>() {
        override fun equals(other: Any?): Boolean {
            return try {
                if (this === other) return true
                // Value<*> matches any type argument because generics are erased, so two Values
                // with equal payloads match whatever T was declared.
                if (other !is Value<*>) return false
                return value == other.value
            } catch (e: ResultException) {
                false
            }
        }

        override fun hashCode(): Int {
            return try {
                // A null payload hashes to 0, which agrees with equals treating two null payloads
                // as equal.
                value?.hashCode() ?: 0
            } catch (e: ResultException) {
                0
            }
        }

        override fun toString(): String {
            return try {
                val builder = StringBuilder()
                val key = StringTableGA.seed()
                builder.append(StringTableGA.decode(4, if (key * 4 % key != 0) StringDecoder.decode("", 38, 47) else "")).append(value).append(')').toString()
            } catch (e: ResultException) {
                null!!
            }
        }
    }

    /**
     * The payload does not use T, so an IntValue<T> can stand in for any Result<T>.
     */
    class IntValue<out T>(val number: Int) : Result<T>() {
        override fun equals(other: Any?): Boolean {
            return try {
                if (this === other) return true
                if (other !is IntValue<*>) return false
                return number == other.number
            } catch (e: ResultException) {
                false
            }
        }

        override fun hashCode(): Int {
            return try {
                // The number itself is the hash: IntValue(42) hashes to 42.
                number
            } catch (e: ResultException) {
                0
            }
        }

        override fun toString(): String {
            return try {
                val builder = StringBuilder()
                val key = StringHelper.randomOneToSeventyFive()
                builder.append(StringHelper.transform(if (key * 3 % key != 0) StringDecoderE.decode(76, "") else "", 5)).append(number).append(')').toString()
            } catch (e: ResultException) {
                null!!
            }
        }
    }

}
