package com.bribetra.dot.crypto2

import java.util.Arrays

/**
 * Class representing an encrypted message. Results are combined into this object after transform.
 *
 * @property key The encrypted key used for the encryption.
 * @property content The encoded data, encrypted using the key.
 */
class TransformOutput(
    val key: ByteArray,
    val content: ByteArray
) {
    /**
     * Converts the [TransformOutput] object to an [Em] object, containing same data.
     *
     * @return An [Em] object containing the encrypted data.
     */
    fun toEncryptedPackage(): Em = Em(key, content)

    /**
     * Overrides the equals method to compare two [TransformOutput] objects for equality.
     *
     * @param other The object to compare against.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as TransformOutput

        if (!Arrays.equals(key, other.key)) {
            return false
        }
        return Arrays.equals(content, other.content)
    }

    /**
     * Overrides the hashCode method to generate a hash code for this [TransformOutput] object.
     *
     * @return The hash code.
     */
    override fun hashCode(): Int {
        var result = Arrays.hashCode(key)
        result = 31 * result + Arrays.hashCode(content)
        return result
    }

    /**
     * Returns a string representation of this [TransformOutput] object.
     *
     * @return A string representation of this object.
     */
    override fun toString(): String {
        return "EncryptedMessage(key=${Arrays.toString(key)}, content=${Arrays.toString(content)})"
    }

}
