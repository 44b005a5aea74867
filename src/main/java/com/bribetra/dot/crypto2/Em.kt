package com.bribetra.dot.crypto2

import java.util.Arrays

/**
 * Data class representing an encrypted package.
 *
 * @property k The encrypted key used for the encryption.
 * @property c The encoded data, encrypted using the key.
 */
data class Em(
    val k: ByteArray,
    val c: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as Em

        if (!Arrays.equals(k, other.k)) {
            return false
        }
        if (!Arrays.equals(c, other.c)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(k)
        result = 31 * result + Arrays.hashCode(c)
        return result
    }

    /**
     * Returns a string representation of the encrypted message.
     *
     * @return String representation of the encrypted message.
     */
    override fun toString(): String {
        return "" + Arrays.toString(k) + "" + Arrays.toString(c) + ")"
    }
}
