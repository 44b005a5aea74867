package app.cache.result

import decoders.StringDecoderE
import tables.StringDecoder
import tables.StringTableA
import tables.StringTableM

sealed class Result<out T> {
    class Success<out T>(@JvmField val value: T) : Result<T>() {
        fun getInfo(): T = value
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return try {
                if (other !is Success<*>) return false
                value == other.value
            } catch (e: ResultException) {
                false
            }
        }

        override fun hashCode(): Int {
            return try {
                value?.hashCode() ?: 0
            } catch (e: ResultException) {
                0
            }
        }

        override fun toString(): String {
            return try {
                val seed = StringTableA.seed()
                "${StringTableA.decode(
                    4, 5, if (seed * 4 % seed != 0) StringTableM.decode(114, 68, "") else ""
                )}$value)"
            } catch (e: ResultException) {
                ""
            }
        }

    }
    class Failure<out T>(@JvmField val code: Int) : Result<T>() {
        fun getErrorCode(): Int = code
        override fun equals(other: Any?): Boolean {
            return try {
                if (this === other) return true
                if (other !is Failure<*>) return false
                code == other.code
            } catch (e: ResultException) {
                false
            }
        }

        override fun hashCode(): Int {
            return try {
                code
            } catch (e: ResultException) {
                0
            }
        }

        override fun toString(): String {
            return try {
                val seed = StringDecoderE.seed()
                "${StringDecoderE.decode(
                    1, if (seed * 5 % seed != 0) StringDecoder.decode("", 91, 50) else ""
                )}$code)"
            } catch (e: ResultException) {
                ""
            }
        }

    }
}
