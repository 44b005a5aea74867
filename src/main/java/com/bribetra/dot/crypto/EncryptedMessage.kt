/*
 * Holds the two byte arrays produced by HybridEncryptor, with equality and hashing based on array
 * contents rather than array identity.
 */
package com.bribetra.dot.crypto

data class EncryptedMessage(val key: ByteArray, val content: ByteArray) {

    /**
     * A generated data-class equals would compare arrays by reference, so both fields are checked
     * with contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncryptedMessage

        if (!key.contentEquals(other.key)) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    /**
     * Content hashes are combined with the 31 multiplier, so messages that are equal by content
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = key.contentHashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }
}
